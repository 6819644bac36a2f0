/*
 * Event-name constants for the AppsFlyer SDK. Each value equals its name, and reportAppsflyer
 * forwards the id unchanged.
 */
package com.garvebex.read.book.cafe.novel.statistic;

/**
 * 定义AppsFlyer事件枚举
 */

public interface EventDefineAppsFlyer {

    /**af_initiated_checkout
     * 开始购币事件
     */
    String af_initiated_checkout="af_initiated_checkout";

    /**af_search
     * 搜索
     */
    String af_search="af_search";

    /**af_purchase
     * 购币
     */
    String af_purchase="af_purchase";

    /**af_subscribe
     * 开通会员
     */
    String af_subscribe="af_subscribe";

    /**
     * Unlike the others, first_purchase has no af_ prefix.
     */
    String first_purchase="first_purchase";
}
