// Stand-in for the Facebook SDK interface of the same name (com.facebook:facebook-core). The real
// SDK returns login results through the activity result; the stand-in login completes on its own
// (see login.LoginManager), so no activity result is pending here.
package com.facebook;

import android.content.Intent;

/**
 * Carries login results from the activity result to the registered callback.
 */
public interface CallbackManager {

    /**
     * Returns true when the result belonged to a Facebook request and was handled.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // No Facebook activity is ever started, so no result is ours.
                    return false;
                }
            };
        }
    }
}
