// Stand-in for the Firebase Auth class of the same name (com.google.firebase:firebase-auth, not
// served).
package com.google.firebase.auth;

/**
 * Makes credentials from a Google sign-in.
 */
public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(idToken);
    }
}
