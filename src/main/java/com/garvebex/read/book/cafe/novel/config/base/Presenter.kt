/*
 * Contract for screens that load or refresh data and handle clicks.
 */
package com.garvebex.read.book.cafe.novel.config.base

import android.view.View

/**
 * 视图状态控制器
 */
interface Presenter : View.OnClickListener {
    /**
     * 加载数据
     */
    fun loadData(isRefresh: Boolean)

    override fun onClick(v: View?)
}
