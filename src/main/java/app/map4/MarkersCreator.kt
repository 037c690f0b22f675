/*
 * Deferred map action that creates one centered bitmap marker per coordinate at the given z-index,
 * attaches each one to the map and appends them to the caller's list.
 */
package app.map4

import android.graphics.Bitmap
import app.map.api.BaseMap
import app.map.overlay.BitmapOverlay
import com.zalrerex.cartographer.Anchor
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

internal class MarkersCreator(private val coordinates: List<Coordinates>,
                                     private val markers: MutableList<BitmapOverlay>,
                                     private val bitmaps: List<Bitmap>,
                                     private val zIndex: Int) : (BaseMap) -> Unit {
    override fun invoke(map: BaseMap) {
        // Bitmaps are matched by index, so bitmaps needs at least as many entries as coordinates,
        // or indexing throws.
        val newMarkers = coordinates.mapIndexed { index, coordinate ->
            val overlay = BitmapOverlay(bitmaps[index], arrayOf(coordinate.toLatLng()))
            overlay.zIndex = zIndex.toFloat()
            overlay.anchor = Anchor.ANCHOR_CENTER
            map.attach(overlay)
            overlay
        }
        markers.addAll(newMarkers)
    }
}
