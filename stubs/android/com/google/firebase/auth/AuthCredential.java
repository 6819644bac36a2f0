// Stand-in for the Firebase Auth class of the same name (com.google.firebase:firebase-auth, not
// served).
package com.google.firebase.auth;

/**
 * Proof of sign-in with an identity provider.
 */
public class AuthCredential {
    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    String getIdToken() {
        return idToken;
    }
}
