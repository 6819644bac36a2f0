package com.garvebex.read.book.cafe.novel.config.pay;

import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountInfoBean;
import com.tencent.mmkv.MMKV;

/**
 * The user's balances and VIP type as last reported by the server, kept in memory and in the
 * "config_account" MMKV instance so they survive a restart.
 */
public class UserAccountManager {
    private static final String KEY_ACCOUNT_MMKV = "config_account";
    private static final String KEY_ACCOUNT_INFO = "userAccountInfo";

    private static volatile UserAccountManager sManager;

    private UserAccountInfoBean userAccountInfo;

    private UserAccountManager() {
    }

    public static UserAccountManager getInstance() {
        if (sManager == null) {
            synchronized (UserAccountManager.class) {
                if (sManager == null) {
                    sManager = new UserAccountManager();
                }
            }
        }
        return sManager;
    }

    /**
     * Never null: before any server answer it is the stored copy, or an all-zero account.
     */
    public synchronized UserAccountInfoBean getUserAccountInfo() {
        if (userAccountInfo == null) {
            UserAccountInfoBean stored = null;
            try {
                String json = MMKV.mmkvWithID(KEY_ACCOUNT_MMKV).getString(KEY_ACCOUNT_INFO, null);
                if (json != null) {
                    stored = Utils.GSON.fromJson(json, UserAccountInfoBean.class);
                }
            } catch (Exception e) {
                stored = null;
            }
            userAccountInfo = stored != null ? stored : new UserAccountInfoBean();
        }
        return userAccountInfo;
    }

    /**
     * Replaces the account and stores it. Null is ignored.
     */
    public synchronized void setUserAccountInfo(UserAccountInfoBean info) {
        if (info == null) {
            return;
        }
        userAccountInfo = info;
        MMKV.mmkvWithID(KEY_ACCOUNT_MMKV).edit().putString(KEY_ACCOUNT_INFO, Utils.GSON.toJson(info)).apply();
    }
}
