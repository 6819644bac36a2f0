// Stand-in for the Play In-App Review interface of the same name (com.google.android.play:review).
// The real one asks the Play Store app; this one makes no call and always grants a review flow.
package com.google.android.play.core.review;

import com.google.android.gms.tasks.Task;

/**
 * Requests in-app review flows.
 */
public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();
}
