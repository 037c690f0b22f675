package app.map.overlay

import com.zalrerex.cartographer.LatLng

/** An app view pinned to a map location. */
interface GenericResult : MapAttachment {
    var location: LatLng
    val view: ViewOverlayWrapper
}
