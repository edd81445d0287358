/*
 * Reports the device's cached last location to a callback, preferring GPS, then network, then the
 * passive provider. When none of the three has a cached fix, it shows a short toast instead.
 */
package app.core

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.Toast

open class LastLocationFinder {
    fun fetchLastKnownLocation(context: Context, locationManager: LocationManager, listener: CoordinatesCallback) {
        // All three providers are queried up front, even though only the first non-null one is
        // used.
        val locationByGps: Location? = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val locationByNetwork: Location? = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        val locationByPassive: Location? = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

        if (locationByGps != null) {
            listener.onLocationResult(locationByGps.latitude, locationByGps.longitude)
        } else if (locationByNetwork != null) {
            listener.onLocationResult(locationByNetwork.latitude, locationByNetwork.longitude)
        } else if (locationByPassive != null) {
            listener.onLocationResult(locationByPassive.latitude, locationByPassive.longitude)
        } else {
            // The callback is not invoked here, so the caller receives no result at all.
            Toast.makeText(context, "Can't Get Your Location", Toast.LENGTH_SHORT).show()
        }
    }
}
