// Stand-in for the Google Sign-In class of the same name (com.google.android.gms:play-services-auth).
// The stand-in sign-in has one fixed local account.
package com.google.android.gms.auth.api.signin;

/**
 * A signed-in Google account.
 */
public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
