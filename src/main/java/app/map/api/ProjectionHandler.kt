package app.map.api

import android.graphics.Point
import com.zalrerex.cartographer.LatLng

/** Converts between map coordinates and screen pixels for the map's current camera. */
interface ProjectionHandler {
    fun toScreenLocation(coordinate: LatLng): Point

    fun fromScreenLocation(point: Point): LatLng

    /** All points in one pass, for a map of the given size; null when the camera gives no mapping. */
    fun fastToScreenLocation(coordinates: List<LatLng>, height: Int, width: Int): Array<Point>?
}
