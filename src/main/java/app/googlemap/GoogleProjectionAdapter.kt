/*
 * Converts between geographic coordinates and screen pixels. toScreenLocation and
 * fromScreenLocation ask the GoogleMap projection about one point at a time. fastToScreenLocation
 * projects a whole list through a single Android Matrix. That matrix maps the visible region's
 * four corners, given as longitude and Mercator y, onto the corners of a width-by-height
 * rectangle. The batch path returns null when no such matrix can be built.
 */
package app.googlemap

import android.graphics.Matrix
import android.graphics.Point
import app.map.api.ProjectionHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan

class GoogleProjectionAdapter (val googleMap: GoogleMap): ProjectionHandler {

    /**
     * Mercator y for a latitude in degrees, ln(tan(pi/4 + lat*pi/360)); latitude 0 gives ln(1) =
     * 0, and northern latitudes give positive values.
     */
    private fun mercatorY(latitude: Double): Float =
        ln(tan(PI * (0.25 + latitude / 360))).toFloat()

    // Maps the visible region's corners onto the screen rectangle and projects the positions through that matrix.
    private fun toScreenPoints(map: GoogleMap, positions: List<LatLng>, height: Int, width: Int) : FloatArray?{
        val matrix = Matrix()
        val region = map.projection.visibleRegion
        val src = floatArrayOf(
            region.farLeft.longitude.toFloat(), mercatorY(region.farLeft.latitude),
            region.farRight.longitude.toFloat(), mercatorY(region.farRight.latitude),
            region.nearRight.longitude.toFloat(), mercatorY(region.nearRight.latitude),
            region.nearLeft.longitude.toFloat(), mercatorY(region.nearLeft.latitude),
        )


        // Far corners go to the top edge (y = 0) and near corners to the bottom edge, in the same
        // order as src. A four-point setPolyToPoly yields a perspective transform, so a tilted,
        // trapezoid-shaped region still fills the rectangle.
        val dst = floatArrayOf(
                0f, 0f,
                width.toFloat(), 0f,
                width.toFloat(), height.toFloat(),
                0f, height.toFloat(),
            )

        // setPolyToPoly returns false when the transform cannot be computed, for example from
        // degenerate corners.
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) return null

        // Interleaved x,y pairs: position i is stored at indices 2i and 2i+1, and mapPoints
        // transforms them in place.
        val points = FloatArray(2 * positions.size)
        for ((i, position) in positions.withIndex()) {
            points[i * 2] = position.longitude.toFloat()
            points[(i * 2) + 1] = mercatorY(position.latitude)
        }
        matrix.mapPoints(points)
        return points
    }

    override fun fastToScreenLocation(coordinates: List<com.zalrerex.cartographer.LatLng>, height: Int, width: Int): Array<Point>? {
        val latLngs = coordinates.map { LatLng(it.latitude, it.longitude) }
        val points = toScreenPoints(googleMap, latLngs, height, width)?: return null
        val result = Array(coordinates.size) { Point(0, 0) }

        (0 until coordinates.size).forEach {
            // toInt truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
            result[it].set(points[it * 2].toInt(), points[it * 2 + 1].toInt())
        }
        return result
    }

    override fun fromScreenLocation(point: Point): com.zalrerex.cartographer.LatLng =
        googleMap.projection.fromScreenLocation(point).run { com.zalrerex.cartographer.LatLng(latitude, longitude) }


    override fun toScreenLocation(coordinate: com.zalrerex.cartographer.LatLng): Point =
        googleMap.projection.toScreenLocation(LatLng(coordinate.latitude, coordinate.longitude))
}
