/*
 * Extension that decides whether a map overlay is shown from the camera zoom and, for a bitmap
 * overlay given a distance, from how far its first marker is from the camera target; it returns
 * whether that marker lies within the distance.
 */
package app.map.nearby

import app.map.overlay.BitmapOverlay
import app.map.overlay.DelegatingOverlay
import app.util2.distanceTo
import taxi.tap30.passenger.feature.home.map.HomeMapState

fun DelegatingOverlay<*>.updateVisibility(
    mapState: HomeMapState,
    zoom: Float = 15f,
    distance: Int? = null,
    shouldShow: Boolean = true
): Boolean {
    if (!shouldShow) {
        visible = false
        return false
    }
    val aboveZoom = mapState.currentPosition().zoom >= zoom
    var isBeyondDistance = true
    var isWithinDistance = false
    if (this is BitmapOverlay && distance != null) {
        val point = markers.firstOrNull()
        val calculatedDistance: Int =
            point?.distanceTo(mapState.currentPosition().target)?.toInt() ?: 0
        isWithinDistance =
            if (calculatedDistance <= distance) {
                isBeyondDistance = false
                true
            } else {
                isBeyondDistance = true
                false
            }
    }
    // Shown only when zoomed in enough and, for bitmap overlays, farther away than the given distance
    val newVisibility = aboveZoom && isBeyondDistance
    // Example: camera zoom 16, threshold 15, marker 300 away, distance 200: the overlay becomes
    // visible and the call returns false.
    if (visible != newVisibility) {
        visible = newVisibility
    }
    return isWithinDistance
}
