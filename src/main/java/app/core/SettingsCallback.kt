package app.core

/**
 * Receives the outcome of a location settings check: true with null, or false with the failure.
 */
interface SettingsCallback {
    fun onResult(success: Boolean, e: Exception?)
}
