/*
 * Tracks the activity lifecycle to count started activities, keep ActivityOldMgr's list in step
 * with creation and destruction, and flag a pause that lasts 30 seconds. Each pause posts a
 * runnable that sets reported after 30 seconds; any resume cancels it and clears the flag.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private int startCount;

    private boolean reported = false;

    /**
     * Handler() binds to the Looper of the thread that constructs this object, and that thread
     * runs the delayed runnable.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            reported = true;
        }
    };

    public int getStartCount() {
        return startCount;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityOldMgr.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Decremented in onActivityStopped, so a positive count means some activity is between
        // start and stop.
        startCount++;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        handler.postDelayed(runnable, 30 * 1000);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startCount--;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityOldMgr.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        handler.removeCallbacks(runnable);
        if (reported) {
            reported = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
