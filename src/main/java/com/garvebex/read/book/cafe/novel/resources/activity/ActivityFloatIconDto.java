/*
 * Serializable record of an activity's floating icon: activity id, name and icon.
 */
package com.garvebex.read.book.cafe.novel.resources.activity;

import java.io.Serializable;

public class ActivityFloatIconDto implements Serializable {

    public int activityId;
    public String name;
    public String icon;
}
