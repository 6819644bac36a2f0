// Stand-in for the Play In-App Review class of the same name (com.google.android.play:review). The
// real manager talks to the Play Store app, which is not present here; this one completes every
// request at once.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

/**
 * Makes ReviewManagers.
 */
public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return () -> Tasks.forResult(new ReviewInfo());
    }
}
