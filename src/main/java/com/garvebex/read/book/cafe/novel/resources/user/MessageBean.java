package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

/**
 * classId is a String, so compare codes such as "129" as text, not as numbers.
 */
public class MessageBean implements Serializable{

    /**
     * 6：系统消息
     */
    public int type;
    /**
     * 111: 促销页面
     * 113：抽奖页面
     * 114：下载页面
     * 3：章节页
     * 129：VIP页面
     */
    public String classId;
}
