/*
 * Supplies a close-button layout callback that receives the parent ViewGroup and its margin params
 * and leaves both untouched.
 */
package com.renmelio.common.fastread.doudou.common.business.ad.utils

import android.view.ViewGroup

/**
 * 关闭按钮的默认布局回调,不做任何处理
 */
object AddCloseBtnLayout : (ViewGroup, ViewGroup.MarginLayoutParams) -> Unit {
    override operator fun invoke(parent: ViewGroup, marginLayoutParams: ViewGroup.MarginLayoutParams) {
    }
}
