/*
 * Stand-in for Google Play services' location Priority constants (play-services-location needs the
 * Play services app, which the host lacks). Only the constant the app names is here.
 */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
