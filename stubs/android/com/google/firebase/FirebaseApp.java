// Stand-in for the Firebase class of the same name (com.google.firebase:firebase-common). The real
// one reads google-services settings and starts Google Play services components, which are not
// present here; the other Firebase stand-ins need no setup.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app.
 */
public class FirebaseApp {
    private static final FirebaseApp defaultApp = new FirebaseApp();

    private FirebaseApp() {
    }

    /**
     * Returns the default app.
     */
    public static FirebaseApp initializeApp(Context context) {
        return defaultApp;
    }
}
