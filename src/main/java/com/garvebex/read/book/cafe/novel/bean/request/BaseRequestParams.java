/*
 * Base for request beans. Its constructor fills device id, user id, token, versions and languages,
 * so every subclass instance starts with them set. Values are copied once when the instance is
 * built, so a later login change does not reach an existing instance. Versions and the system
 * language come through static getters that keep the first usable value in static fields shared by
 * all instances.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

import com.torlalor.codec.proguardapp.report.StatReportShadow;
import com.torlalor.codec.proguardapp.user.UserInfoShadow;
import com.garvebex.read.book.cafe.novel.LanguageHelper;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;

import java.io.Serializable;

public class BaseRequestParams implements Serializable {
    public String deviId;
    public String userId;
    public String token;
    public String slang;
    public int    ver;
    public String appVer;
    /**
     * cid is 1 for every request unless a caller overwrites it.
     */
    public int    cid = 1;
    public String language;
    private static String _slang;
    private static String _appVer;
    private static int _ver;

    public BaseRequestParams() {
        appVer = get_appVer();
        ver = get_ver();
        userId = UserUtils.getUserId();
        token = UserUtils.getUserToken();
        deviId = UserInfoShadow.getDeviceId();
        slang = getSystemLanguage();
        // language takes StatReportShadow.language, not the system language held in slang.
        language = StatReportShadow.language;
    }

    /**
     * Only a non-null result is kept, so if LanguageHelper returns null it is asked again on the
     * next call.
     */
    public static String getSystemLanguage(){
        if (_slang == null){
            _slang = LanguageHelper.getSystemLanguage();
        }
        return _slang;
    }

    /**
     * The value is read again whenever the cached one is blank. Appending "" turns versionName
     * into a String.
     */
    public static String get_appVer(){
        if (Utils.isBlank(_appVer)){
            _appVer = StatReportShadow.versionName + "";
        }
        return _appVer;
    }

    /**
     * Zero stands for "not read yet", so a versionCode of 0 is read again on every call.
     */
    public static int get_ver(){
        if (_ver == 0){
            _ver = StatReportShadow.versionCode;
        }
        return _ver;
    }
}
