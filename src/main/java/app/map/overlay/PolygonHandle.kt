package app.map.overlay

import com.zalrerex.cartographer.LatLng

/** A closed shape through its nodes. */
interface PolygonHandle : MapAttachment {
    var nodes: List<LatLng>
}
