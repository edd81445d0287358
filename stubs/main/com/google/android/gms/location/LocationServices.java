/*
 * Stand-in for Google Play services' LocationServices entry point: only getSettingsClient, the one
 * member the app calls, returning the LocationManager-backed SettingsClient stand-in.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
