/*
 * Short content-type labels, read, wallet and activity, naming where an AppsFlyer event came from.
 */
package com.garvebex.read.book.cafe.novel.statistic;

public interface EventDefineAppsFlyerConst {
    /**
     * 阅读来源
     */
    String af_content_type_read ="read" ;
    /**
     * 钱包页面来源
     */
    String af_content_type_wallet ="wallet" ;
    /**
     * 活动页面来源
     */
    String af_content_type_activity ="activity" ;
}
