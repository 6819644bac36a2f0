// Stand-in for the Firebase Auth class of the same name (com.google.firebase:firebase-auth, not
// served). The real one checks the credential with Firebase's servers; this one makes no network
// call and signs in the one local account that the Google Sign-In stand-in hands out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Sign-in state of the app.
 */
public class FirebaseAuth {
    /** Firebase user id of the local account. */
    public static final String LOCAL_UID = "local-firebase-uid-1";
    /** Display name of the local account. */
    public static final String LOCAL_DISPLAY_NAME = "Local Google User";

    private static final FirebaseAuth instance = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Fails for a credential without an id token; otherwise the local account becomes the current
     * user.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.getIdToken() == null || credential.getIdToken().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("credential has no id token"));
        }
        final FirebaseUser user = new FirebaseUser(LOCAL_UID, LOCAL_DISPLAY_NAME, null);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    /**
     * Null until a sign-in has succeeded.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
