/*
 * Holds the preference file names and key strings used by SettingManager; the class is
 * package-private, so only this package reads them.
 */
package com.garvebex.read.book.cafe.novel.localstorage;

final class StorageKey {
    //    read SharedPreferences 文件 configtmp
    static final String READ_BOOK_SP = "configtmp";
    static final String BOOK_COMMENT_PRAISE_SP = "configBOOK_COMMENT_PRAISE_SP";
    static final String BOOK_TXT_PREFERENCES = "configBOOK_TXT_PREFERENCES";
    static final String SHARED_SCREEN_ON_PARAM = "screen_on_param";
    static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    static final String SHARED_EYE_SHIELD_MODE = "eye_shield_mode";

    public StorageKey() {}
}
