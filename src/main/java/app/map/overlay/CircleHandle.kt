package app.map.overlay

import com.zalrerex.cartographer.LatLng

/** A filled circle of a radius in metres around a point. */
interface CircleHandle : MapAttachment {
    var radius: Double
    var marker: LatLng
    var fillColor: Int?
}
