// Stand-in for the Google Sign-In class of the same name (com.google.android.gms:play-services-auth).
// The real sign-in goes through Google Play services and Google's servers; this one makes no
// network call and signs in one fixed local account, so the app's own login code then runs
// against the stand-in server.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Entry point of Google sign-in.
 */
public final class GoogleSignIn {
    /** Id token of the local account. */
    public static final String LOCAL_ID_TOKEN = "local-google-id-token-1";
    /** Status code of a sign-in the user cancelled (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /**
     * Reads the activity result of the sign-in intent: any result intent signs in the local
     * account; none (the user backed out) fails with SIGN_IN_CANCELLED.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(LOCAL_ID_TOKEN));
    }
}
