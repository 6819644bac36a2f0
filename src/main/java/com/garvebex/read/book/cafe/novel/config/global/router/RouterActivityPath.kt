/*
 * Groups activity route strings by module, each public constant being a base path plus a page
 * segment, so PAGER_LOGIN resolves to "/login/LoginHome".
 */
package com.garvebex.read.book.cafe.novel.config.global.router

class RouterActivityPath {

    object Login {
        private const val LOGIN = "/login"
        const val PAGER_LOGIN = "$LOGIN/LoginHome"
    }


    object Home {
        /**
         * HOME is public, unlike the other bases, so callers can also use the bare group path.
         */
        const val HOME = "/home"
        const val PAGER_HOME = "$HOME/Home"
        const val PAGER_RESTART_AD = "$HOME/RestartAd"
    }

    /**
     * app
     */
    object App {
        /**
         * These app pages sit under their own base, different from the one RouterFragmentPath.App
         * uses.
         */
        private const val APP = "/yueapp"
        const val PAGER_H5 = "$APP/H5"
        const val PAGER_MY_FEED = "$APP/MyFeed"
        const val PAGER_HELP_FEED = "$APP/HelpFeed"
        const val PAGER_USER_INFO_MODIFY = "$APP/userInfoModify"
        const val PAGER_WALLET = "$APP/MyWallet"
    }

    /**
     * 个人中心界面
     */
    object User {

        private const val USER_CENTER = "/userCenter"
        const val PAGER_ACCOUNT_MANAGEMENT = "$USER_CENTER/AccountManagement"
    }

    object Reading{
        private const val READING = "/reading"
        const val PERSONAL_RECOMMEND = "$READING/personalRecommend"
        /**
         * Resolves to "/reading/core".
         */
        const val CORE = "$READING/core"
    }



}
