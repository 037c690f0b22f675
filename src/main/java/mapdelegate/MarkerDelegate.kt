/*
 * Keeps one Google marker per point of the overlay and mirrors property writes onto all of them.
 * Assigning markers removes the current markers and adds fresh ones built from the current icon,
 * anchor, rotation, zIndex, alpha and visibility, so style values set earlier carry over to the
 * new points.
 */
package mapdelegate

import android.graphics.Bitmap
import app.googlemap.asGoogleMapZIndex
import app.googlemap.toLatLng
import app.map.overlay.BitmapOverlay
import app.map.overlay.BitmapOverlayApi
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/** Draws a bitmap overlay on a Google map: one Google marker for each of the overlay's points. */
class MarkerDelegate(overlay: BitmapOverlay, private val googleMap: GoogleMap) : BitmapOverlayApi {
    /**
     * The markers currently on the map; setters walk this list, and detach empties it.
     */
    val addedMarkers = mutableListOf<Marker>()

    override var anchor: Anchor = overlay.anchor
        set(value) {
            field = value
            addedMarkers.forEach { it.setAnchor(value.x, value.y) }
        }
    override var icon: Bitmap = overlay.icon
        set(value) {
            field = value
            // One descriptor is made per icon change and shared by all markers.
            val descriptor = BitmapDescriptorFactory.fromBitmap(value)
            addedMarkers.forEach { it.setIcon(descriptor) }
        }
    override var rotation: Float? = overlay.rotation
        set(value) {
            field = value
            addedMarkers.forEach { it.rotation = value ?: 0f }
        }
    override var zIndex: Float? = overlay.zIndex
        set(value) {
            field = value
            addedMarkers.forEach { it.zIndex = (value ?: 0f).asGoogleMapZIndex() }
        }
    override var alpha: Float = overlay.alpha
        set(value) {
            field = value
            addedMarkers.forEach { it.alpha = value }
        }
    override var visible: Boolean = overlay.visible
        set(value) {
            field = value
            addedMarkers.forEach { it.isVisible = value }
        }

    /** A new list replaces every marker: the old ones leave the map. */
    override var markers: List<LatLng> = emptyList()
        set(value) {
            field = value
            detach()
            // Example: replacing three points with two removes three markers and adds two. A null
            // result from addMarker is not kept, so the list can hold fewer markers than points.
            value.forEach { point ->
                googleMap.addMarker(
                    MarkerOptions()
                        .position(point.toLatLng())
                        .icon(BitmapDescriptorFactory.fromBitmap(icon))
                        .anchor(anchor.x, anchor.y)
                        .rotation(rotation ?: 0f)
                        .zIndex((zIndex ?: 0f).asGoogleMapZIndex())
                        .alpha(alpha)
                        .visible(visible)
                )?.let(addedMarkers::add)
            }
        }

    /**
     * Assigning here, unlike an initializer, runs the setter. This block must stay below
     * addedMarkers and the style properties, which Kotlin initializes in source order and which
     * the setter reads.
     */
    init {
        markers = overlay.markers
    }

    fun detach() {
        // Clearing after removal stops later setters from touching removed markers.
        addedMarkers.forEach { it.remove() }
        addedMarkers.clear()
    }
}
