package app.map.cartographer

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import app.map.api.ProjectionHandler
import com.mapbox.mapboxsdk.geometry.VisibleRegion
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.zalrerex.cartographer.LatLng
import kotlin.math.ln
import kotlin.math.tan

class MapboxProjectionHandler(
    private val mapboxMap: MapboxMap,
    style: Style
) : ProjectionHandler {
    /**
     * Projects every point through one perspective transform fitted to the visible corners,
     * instead of one projection call per point; returns null when that transform cannot be built.
     */
    override fun fastToScreenLocation(
        coordinates: List<LatLng>,
        height: Int,
        width: Int
    ): Array<Point>? {
        val projectedPoints = projectToPixels(
            mapboxMap, coordinates.map {
                com.mapbox.mapboxsdk.geometry.LatLng(it.latitude, it.longitude)
            }, height, width
        ) ?: return null
        // Point i reads entries 2i and 2i+1, so point 3 reads 6 and 7. Pixel values are truncated
        // toward zero.
        return Array(coordinates.size) {
            // Each point has x and y
            // Points are with the format [x1, y1, x2, y2, ...]
            val startIndex = 2 * it
            Point(
                projectedPoints[startIndex].toInt(),
                projectedPoints[startIndex + 1].toInt()
            )
        }
    }

    override fun fromScreenLocation(point: Point): LatLng {
        return mapboxMap.projection.fromScreenLocation(PointF(
            point.x.toFloat(),
            point.y.toFloat()
        )).let { mapboxPoint ->
            LatLng(
                latitude = mapboxPoint.latitude,
                longitude = mapboxPoint.longitude
            )
        }
    }

    override fun toScreenLocation(coordinate: LatLng): Point {
        return mapboxMap.projection.toScreenLocation(
            com.mapbox.mapboxsdk.geometry.LatLng(
                coordinate.latitude,
                coordinate.longitude
            )
        ).let {
            Point(
                it.x.toInt(),
                it.y.toInt()
            )
        }
    }

    /**
     * Projects a list of LatLng points to screen pixels using a Matrix.
     * Returns null if the transformation matrix cannot be built.
     *
     * @param map The MapboxMap instance
     * @param points List of LatLng points to project
     * @param viewHeight Height of the map view in pixels
     * @param viewWidth Width of the map view in pixels
     * @return FloatArray of pixel coordinates [x1, y1, x2, y2, ...] or null
     */
    private fun projectToPixels(
        map: MapboxMap,
        points: List<com.mapbox.mapboxsdk.geometry.LatLng>,
        viewHeight: Int,
        viewWidth: Int
    ): FloatArray? {
        val visibleRegion: VisibleRegion = map.projection.visibleRegion

        // Build perspective transformation matrix
        val matrix = Matrix()
        // Corners in the order far-left, far-right, near-right, near-left, matching dst, so the
        // far edge maps to the top of the view.
        val src = floatArrayOf(
            visibleRegion.farLeft.longitude.toFloat(), mercatorY(visibleRegion.farLeft.latitude),
            visibleRegion.farRight.longitude.toFloat(), mercatorY(visibleRegion.farRight.latitude),
            visibleRegion.nearRight.longitude.toFloat(), mercatorY(visibleRegion.nearRight.latitude),
            visibleRegion.nearLeft.longitude.toFloat(), mercatorY(visibleRegion.nearLeft.latitude)
        )
        val dst = floatArrayOf(
            0f, 0f,
            viewWidth.toFloat(), 0f,
            viewWidth.toFloat(), viewHeight.toFloat(),
            0f, viewHeight.toFloat()
        )

        // setPolyToPoly returns false when no transform maps these corners; no points are
        // projected then.
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return null
        }

        // Convert LatLng to mercator coordinates
        val floatPoints = FloatArray(2 * points.size) { index ->
            val latLng = points[index / 2]
            // Even entries hold longitude, odd entries Mercator y; index 5 is the y of point 2.
            when (index % 2) {
                0 -> latLng.longitude.toFloat()
                else -> mercatorY(latLng.latitude)
            }
        }

        // Apply transformation in-place
        matrix.mapPoints(floatPoints)
        return floatPoints
    }

    private fun mercatorY(lat: Double): Float {
        // Mercator y: latitude 0 gives ln(tan(π/4)) = 0, and latitude -90 gives ln(0), negative
        // infinity. Longitude stays in degrees, but the fitted matrix absorbs the different scale
        // of each axis.
        return ln(tan((lat / 360.0 + 0.25) * Math.PI)).toFloat()
    }
}
