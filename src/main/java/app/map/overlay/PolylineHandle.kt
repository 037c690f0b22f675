package app.map.overlay

import com.zalrerex.cartographer.LatLng

/** A line through its nodes, in order, of a width in pixels. */
interface PolylineHandle : MapAttachment {
    var nodes: List<LatLng>
    var width: Int
}
