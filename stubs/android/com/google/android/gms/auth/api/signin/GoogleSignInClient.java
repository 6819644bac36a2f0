// Stand-in for the Google Sign-In class of the same name (com.google.android.gms:play-services-auth).
// The real sign-in intent opens Google Play services' account picker; nothing handles this one.
// Whoever delivers its activity result decides the outcome (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * Client for one set of sign-in options.
 */
public class GoogleSignInClient {
    /** Action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /**
     * The intent to start for a result.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }
}
