// Stand-in for the Play In-App Review class of the same name (com.google.android.play:review). The
// real one comes from the Play Store app, which is not present here.
package com.google.android.play.core.review;

/**
 * Permission to show one review flow.
 */
public class ReviewInfo {
    ReviewInfo() {
    }
}
