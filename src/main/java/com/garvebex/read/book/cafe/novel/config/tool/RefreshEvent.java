package com.garvebex.read.book.cafe.novel.config.tool;

/**
 * EventBus events that ask screens to reload a part of their data.
 */
public enum RefreshEvent {
    REFRESH_MY_BOOKSHELF,
    REFRESH_BOOKSHELF_RECORD,
    REFRESH_MY_HEADINFO,
    REFRESH_USERINFO,
    REFRESH_USER_ACCOUNTINFO,
    REFRESH_SIGN_STATE,
    REFRESH_VIPINFO,
    REFRESH_VIPHEAD_INFO,
    REFRESH_SEX,
    REFRESH_READ_PAGE,
    REFRESH_ACTIVITIES_STATUS,
    LOGIN_SUCCESS,
    InitFinish,
    FloatIcon,
    MyMessageReaded,
    ReadTimeUpdate,
    RefreshBookDetail,
    SwitchLanguage,
    ActivityJoinFinish,
    ChargeHintConfirm,
    ChargeHintCloseParent
}
