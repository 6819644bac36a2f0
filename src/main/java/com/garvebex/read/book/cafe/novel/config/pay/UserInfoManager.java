package com.garvebex.read.book.cafe.novel.config.pay;

import android.os.SystemClock;

import com.garvebex.read.book.cafe.novel.BuildConfig;
import com.garvebex.read.book.cafe.novel.config.GlobalStatus;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType;
import com.garvebex.read.book.cafe.novel.resources.user.UserCheckInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Objects;

/**
 * The local user (ids, login type, server settings), loaded once from the "config_user_info" MMKV
 * instance and stored again on every change made through this class. Changes made directly on the
 * returned UserInfo to userId, token, loginType or isSendFeedback are stored at the next getUserInfo call.
 */
public class UserInfoManager {
    private static final String KEY_USER_INFO_MMKV = "config_user_info";
    private static final String KEY_USER_INFO = "userInfo";

    private static UserInfo sUserInfo;

    private static String savedUserId;
    private static String savedToken;
    private static int savedLoginType;
    private static Boolean savedSendFeedback;

    private UserInfoManager() {
    }

    /**
     * Never null; a new install starts as a guest with blank ids.
     */
    public static synchronized UserInfo getUserInfo() {
        if (sUserInfo == null) {
            UserInfo stored = null;
            try {
                String json = mmkv().getString(KEY_USER_INFO, null);
                if (json != null) {
                    stored = Utils.GSON.fromJson(json, UserInfo.class);
                }
            } catch (Exception e) {
                stored = null;
            }
            sUserInfo = stored != null ? stored : new UserInfo();
            GlobalStatus.hasNewVersion = sUserInfo.newestVersion > BuildConfig.VERSION_CODE;
            GlobalStatus.newestVersionUrl = sUserInfo.newestVersionUrl;
            rememberSaved();
        } else if (!Objects.equals(savedUserId, sUserInfo.userId) || !Objects.equals(savedToken, sUserInfo.token)
                || savedLoginType != sUserInfo.loginType || !Objects.equals(savedSendFeedback, sUserInfo.isSendFeedback)) {
            save();
        }
        return sUserInfo;
    }

    /**
     * Takes over the user-check answer and syncs the server clock: the answer's timestamp (or the
     * device time when it has none) pairs with the current elapsedRealtime.
     */
    public static synchronized void setUserCheckInfo(UserCheckInfoBean bean) {
        if (bean == null) {
            return;
        }
        UserInfo info = getUserInfo();
        info.userId = bean.userId;
        info.token = bean.token;
        info.loginType = bean.loginType;
        info.isNew = bean.isNew;
        info.timestamp = bean.timestamp > 0 ? bean.timestamp : System.currentTimeMillis();
        info.elapsedRealtime = SystemClock.elapsedRealtime();
        info.voucherRatio = bean.voucherRatio;
        info.allowNoLoginPay = bean.allowNoLoginPay;
        info.preferenceId = bean.preferenceId;
        info.openedLanguageList = bean.openedLanguageList;
        info.readTimeInterval = bean.readTimeInterval;
        info.isSendFeedback = bean.isSendFeedback;
        info.bookIntroFilterTags = bean.bookIntroFilterTags;
        info.headurl = bean.headurl;
        info.nickName = bean.nickName;
        info.c = bean.c;
        info.enDefault2es = bean.enDefault2es;
        if (bean.settings != null) {
            info.settings.putAll(bean.settings);
        }
        info.newestVersion = bean.newestVersion;
        info.newestVersionUrl = bean.newestVersionUrl;
        GlobalStatus.hasNewVersion = bean.newestVersion > BuildConfig.VERSION_CODE;
        GlobalStatus.newestVersionUrl = bean.newestVersionUrl;
        save();
    }

    /**
     * Stores one user setting locally (the server copy is updated by the caller's request).
     */
    public static synchronized void setSettings(UserSettingType type, int value) {
        if (type == null) {
            return;
        }
        getUserInfo().settings.put(type.getId(), value);
        save();
    }

    /**
     * The stored value of a setting, or defaultValue when it was never set.
     */
    public static synchronized int getUserSettingOpenType(UserSettingType type, int defaultValue) {
        if (type == null) {
            return defaultValue;
        }
        Map<String, Integer> settings = getUserInfo().settings;
        Integer value = settings.get(type.getId());
        return value == null ? defaultValue : value;
    }

    private static void save() {
        mmkv().edit().putString(KEY_USER_INFO, Utils.GSON.toJson(sUserInfo)).apply();
        rememberSaved();
    }

    private static void rememberSaved() {
        savedUserId = sUserInfo.userId;
        savedToken = sUserInfo.token;
        savedLoginType = sUserInfo.loginType;
        savedSendFeedback = sUserInfo.isSendFeedback;
    }

    private static MMKV mmkv() {
        return MMKV.mmkvWithID(KEY_USER_INFO_MMKV);
    }
}
