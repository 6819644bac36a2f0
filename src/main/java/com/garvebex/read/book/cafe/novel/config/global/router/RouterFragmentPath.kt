/*
 * Groups fragment route strings by module in the same base-plus-segment form as the activity
 * paths.
 */
package com.garvebex.read.book.cafe.novel.config.global.router

class RouterFragmentPath {

    /**
     * APP 主界面
     */
    object App {
        private const val APP = "/app"
        const val PAGER_HOME = "$APP/main_home"
        const val PAGER_BOOKSHELF = "$APP/main_bookshelf"
        const val PAGER_CATEGORY = "$APP/main_category"
        const val PAGER_MINE = "$APP/main_mine"
    }

    /**
     * 登录
     */
    object Login{
        /**
         * Login, Friend and User hold only a private base, so they expose no public route.
         */
        private const val LOGIN = "/login"
    }

    /**
     * 好友
     */
    object Friend {
        private const val Friend = "/Friend"
    }

    /**
     * 个人中心
     */
    object User {
        private const val USER = "/user"
    }


}
