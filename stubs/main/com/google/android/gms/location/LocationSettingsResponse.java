/*
 * Stand-in for Google Play services' LocationSettingsResponse: the success value of the settings
 * client stand-in's check. The app reads nothing from it.
 */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
