// Stand-in for the Firebase Auth interface of the same name (com.google.firebase:firebase-auth,
// not served). The app reads the signed-in user from FirebaseAuth.getCurrentUser(), not from here.
package com.google.firebase.auth;

/**
 * Result of a sign-in.
 */
public interface AuthResult {
}
