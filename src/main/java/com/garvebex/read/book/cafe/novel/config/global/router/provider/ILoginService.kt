/*
 * Declares the login entry as an ARouter IProvider, so callers can obtain it by route.
 */
package com.garvebex.read.book.cafe.novel.config.global.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginService : IProvider {

    fun login()
}
