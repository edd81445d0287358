/*
 * Tracks the map centre while the user pans. Each scroll stops the enclosing scroll view from
 * taking the touch, then stores the midpoint of the visible bounds as the fragment's latitude and
 * longitude strings.
 */
package net.evtaria.bakelid.view.fragment

import app.binding.JobRegistrationBinding

import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent

internal class MapScrollListener(
    private val binding: JobRegistrationBinding,
    private val fragment: JobRegistrationFragment
) : MapListener {
    override fun onScroll(event: ScrollEvent): Boolean {
        binding.rootScrollView.requestDisallowInterceptTouchEvent(true)
        // Keep the centre of the visible map area as the chosen position
        val boundingBox = binding.mapview.boundingBox
        // For example, north 10 and south 6 give a latitude of 8.0.
        val jobLatitude = (boundingBox.latNorth + boundingBox.latSouth) / 2
        fragment.mapLatitude = jobLatitude.toString()
        val jobLongitude = (boundingBox.lonEast + boundingBox.lonWest) / 2
        fragment.mapLongitude = jobLongitude.toString()
        return true
    }

    /**
     * Returning false leaves zoom events unhandled, so zooming alone never updates the stored
     * position.
     */
    override fun onZoom(event: ZoomEvent): Boolean = false
}
