package app.origin

import android.graphics.Bitmap
import app.map.overlay.BitmapOverlay
import com.zalrerex.cartographer.Anchor.ANCHOR_CENTER
import com.zalrerex.cartographer.LatLng
import java.util.UUID

/** Pools map markers: it will add new markers and reuse released ones. */
internal class MarkerPool {
    private val markerInfos = mutableListOf<MarkerInfo>()
    private val recycledIds = mutableSetOf<String>()

    private data class MarkerInfo(val id: String, val marker: BitmapOverlay)

    fun getAMarker(
        bitmap: Bitmap,
        latLng: LatLng,
        visible: Boolean = true
    ): BitmapOverlay {
        // A reused marker keeps its earlier anchor and visibility; the visible argument is applied
        // only to new markers.
        return if (recycledIds.size > 0) {
            val pickedId = recycledIds.first()
            recycledIds.remove(pickedId)
            // Every recycled id has an entry here, since ids enter recycledIds only together with
            // or after their MarkerInfo.
            val pickedMarker = markerInfos.first { it.id == pickedId }.marker
            pickedMarker.markers = listOf(latLng)
            pickedMarker.icon = bitmap
            pickedMarker
        } else {
            val id = UUID.randomUUID().toString()
            BitmapOverlay(bitmap, listOf(latLng))
                .also { bmpOverlay -> bmpOverlay.anchor = ANCHOR_CENTER }
                .also { bmpOverlay -> bmpOverlay.visible = visible }
                .let { MarkerInfo(id, it) }
                .also { markerInfos.add(it) }
                .marker
        }
    }

    /** Marks the given markers as free for reuse; markers not yet pooled are added first. */
    fun noNeed(markers: List<BitmapOverlay>) {
        // Entries match by identity; an overlay with no match is pooled
        // and freed at once.
        markers.forEach { marker ->
            markerInfos.find { info -> info.marker === marker }?.id
                ?.let { recycledIds.add(it) }
                ?: run {
                    val id = UUID.randomUUID().toString()
                    markerInfos.add(MarkerInfo(id, marker))
                    recycledIds.add(id)
                }
        }
    }

    /**
     * Includes released markers waiting for reuse.
     */
    fun all(): List<BitmapOverlay> = markerInfos.map { it.marker }

    fun clear() {
        recycledIds.clear()
        markerInfos.clear()
    }
}
