/*
 * Event name and parameter map handed to EventReportManager.reportEvent.
 */
package com.garvebex.read.book.cafe.novel.statistic;

import java.util.Map;

/**
 * 事件统计消息模型
 */
public class EventVo {

    /**
     * 事件名称
     */
    public String event_name;

    /**
     * The cast does not copy, so the stored map is the caller's own map and later changes to it
     * show here.
     */
    @SuppressWarnings("unchecked")
    public EventVo(String event_name, Map<String, ?> param) {
        this.event_name = event_name;
        this.param = (Map<String, Object>) param;
    }



    /**
     * 事件参数
     */
    public Map<String, Object> param;

}
