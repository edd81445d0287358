/*
 * Adapts a generic (Any?) -> Any function call into a SettingsCallback report of true with no
 * exception.
 */
package app.core

import com.google.android.gms.location.LocationSettingsResponse

class OnSuccessCallback(private val listener: SettingsCallback) : (Any?) -> Any {
    fun onResponse(response: LocationSettingsResponse) {
        listener.onResult(true, null)
    }

    override operator fun invoke(p1: Any?): Any = this.onResponse(p1 as LocationSettingsResponse)
}
