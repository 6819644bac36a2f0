package com.garvebex.read.book.cafe.novel.config.tool.postevent;

/**
 * EventBus event posted after a purchase made on an activity page. activityLeftTimes is how often
 * the user may still join that activity, or null when the server did not say.
 */
public class ActivityPayResultEvent {
    public final boolean success;
    public final Integer activityLeftTimes;

    public ActivityPayResultEvent(boolean success, Integer activityLeftTimes) {
        this.success = success;
        this.activityLeftTimes = activityLeftTimes;
    }
}
