// Stand-in for the Google Play services class of the same name (com.google.android.gms:
// play-services-base, not on the class path). The real one probes the installed Google Play
// services app; the other Google stand-ins need no such app, so this one reports SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Availability of Google Play services.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
