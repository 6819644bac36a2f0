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
     * param is turned into JSON text when the event is saved.
     */
    public EventVo(String event_name, Map<String, Object> param) {
        this.event_name = event_name;
        this.param = param;
    }



    /**
     * 事件参数
     */
    public Map<String, Object> param;

}
