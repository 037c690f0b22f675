package app.map.overlay

import android.graphics.Bitmap
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng

/** One icon drawn at each of several points, as an overlay and its map-side delegate share it. */
interface BitmapOverlayApi : MapAttachment {
    var anchor: Anchor
    var icon: Bitmap
    var markers: List<LatLng>
    var rotation: Float?
}
