/*
 * Process-wide holder of five badge flags that posts a snapshot on the default EventBus whenever
 * any flag is refreshed. Each refresh method sets its flag first and then posts a new
 * RedPointEvent. The event's constructor copies all five current flags from the singleton, so
 * subscribers see the whole state, not just the flag that changed.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import org.greenrobot.eventbus.EventBus;

public class RedPointCenter {

    public boolean hasSignRedPoint;
    public boolean hasGainRedPoint;
    public boolean hasTaskRedPoint;
    public boolean hasVersionRedPoint;
    public boolean hasFeedbackRedPoint;

    public void refreshFeedbackRedPoint(boolean hasFeedbackRedPoint){
        this.hasFeedbackRedPoint = hasFeedbackRedPoint;
        // Posted even when the value is unchanged, so subscribers get an event on every call.
        EventBus.getDefault().post(new RedPointEvent());
    }
    public void refreshGainRedPoint(boolean hasGainRedPoint){
        this.hasGainRedPoint = hasGainRedPoint;
        EventBus.getDefault().post(new RedPointEvent());
    }

    public void refreshSignRedPoint(boolean hasSignRedPoint){
        this.hasSignRedPoint = hasSignRedPoint;
        EventBus.getDefault().post(new RedPointEvent());
    }

    public void refreshTaskRedPoint(boolean hasTaskRedPoint){
        this.hasTaskRedPoint = hasTaskRedPoint;
        EventBus.getDefault().post(new RedPointEvent());
    }

    public void refreshVersionRedPoint(boolean hasVersionRedPoint){
        this.hasVersionRedPoint = hasVersionRedPoint;
        EventBus.getDefault().post(new RedPointEvent());
    }

    public static RedPointCenter getInstance(){
        // The holder class is initialized on first access, so the instance is created lazily under
        // the JVM's thread-safe class initialization.
        return SingleInstanceHolder.INSTANCE;
    }

    private RedPointCenter(){}

    public static class SingleInstanceHolder{
        static RedPointCenter INSTANCE = new RedPointCenter();

        private SingleInstanceHolder(){}
    }

    public static class RedPointEvent{
        public boolean hasSignRedPoint;
        public boolean hasTaskRedPoint;
        public boolean hasVersionRedPoint;
        public boolean hasFeedBackRedPoint;
        public boolean hasGainRedPoint;

        /**
         * Reads the singleton when the event is built, so an event created before a refresh keeps
         * the older values.
         */
        public RedPointEvent(){
            hasSignRedPoint = RedPointCenter.getInstance().hasSignRedPoint;
            hasTaskRedPoint = RedPointCenter.getInstance().hasTaskRedPoint;
            hasVersionRedPoint = RedPointCenter.getInstance().hasVersionRedPoint;
            // The event field is spelled hasFeedBackRedPoint, while the center's field is
            // hasFeedbackRedPoint.
            hasFeedBackRedPoint = RedPointCenter.getInstance().hasFeedbackRedPoint;
            hasGainRedPoint = RedPointCenter.getInstance().hasGainRedPoint;
        }
    }
}
