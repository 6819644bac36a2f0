package com.garvebex.read.book.cafe.novel.config.tool.report;

import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.resources.type.LoginType;
import com.garvebex.read.book.cafe.novel.resources.user.UserInfo;

/**
 * The current user's identity, read from UserInfoManager.
 */
public class UserUtils {

    /**
     * The server user id; "" before the first user check.
     */
    public static String getUserId() {
        String userId = UserInfoManager.getUserInfo().userId;
        return userId == null ? "" : userId;
    }

    public static String getUserToken() {
        String token = UserInfoManager.getUserInfo().token;
        return token == null ? "" : token;
    }

    /**
     * True when the user signed in with an account; guests are not logged in.
     */
    public static boolean isLogin() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        return userInfo.userId != null && userInfo.userId.trim().length() > 0
                && userInfo.loginType != LoginType.GUEST.getId();
    }
}
