/*
 * Holds the route string for the login service provider, "/app/LoginServiceImpl".
 */
package com.garvebex.read.book.cafe.novel.config.global.router

class RouterProviderPath {

    /**
     * app
     */
    object App {
        private const val APP = "/app"
        const val LOGIN_SERVICE = "$APP/LoginServiceImpl"
    }


}
