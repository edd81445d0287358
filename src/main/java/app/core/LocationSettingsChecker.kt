/*
 * Asks the Play services settings client whether the current device settings meet a high-accuracy
 * location request. It reports the outcome to a SettingsCallback: true with no exception on
 * success, or false with the exception on failure.
 */
package app.core

import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

class LocationSettingsChecker(var context: Context) {

    fun checkLocationSettings(listener: SettingsCallback) {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(2000)
            .setMaxUpdateDelayMillis(100)
            .build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(context)
        // The check runs asynchronously, so this method returns before either listener fires.
        val task = settingsClient.checkLocationSettings(builder.build())

        // Success goes through OnSuccessCallback, whose invoke casts the response to
        // LocationSettingsResponse before reporting true; any other type there would throw
        // ClassCastException.
        val onSuccessCallback: (Any?) -> Any = OnSuccessCallback(listener)
        task.addOnSuccessListener { response ->
            onSuccessCallback(response)
        }
        task.addOnFailureListener { exception ->
            listener.onResult(false, exception)
        }
    }
}
