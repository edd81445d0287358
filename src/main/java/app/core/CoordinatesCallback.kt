package app.core

/**
 * Receives the coordinates of a location fix.
 */
interface CoordinatesCallback {
    fun onLocationResult(latitude: Double, longitude: Double)
}
