package com.garvebex.read.book.cafe.novel.config.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of created activities, filled by LifecycleHandler, so that screens of a given class can
 * be closed from elsewhere.
 */
public class ActivityOldMgr {

    private static volatile ActivityOldMgr sInstance;

    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityOldMgr() {
    }

    public static ActivityOldMgr getInstance() {
        if (sInstance == null) {
            synchronized (ActivityOldMgr.class) {
                if (sInstance == null) {
                    sInstance = new ActivityOldMgr();
                }
            }
        }
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every live activity of exactly this class and drops it from the stack.
     */
    public void finishOneActivity(Class<?> cls) {
        List<Activity> matches = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    matches.add(activity);
                }
            }
            activityStack.removeAll(matches);
        }
        for (Activity activity : matches) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
