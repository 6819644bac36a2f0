/*
 * Serializable pair of user id and position strings for statistic events.
 */
package com.garvebex.read.book.cafe.novel.resources.statistic;

import java.io.Serializable;

public class EventParamBean implements Serializable {
    public String userId;
    public String position;
}
