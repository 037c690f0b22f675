package app.map.api

import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds

/**
 * One camera change, read by each map backend: a scroll, a bounds fit, or a target with an
 * optional zoom. The companion builds them.
 */
class CameraUpdateFactory private constructor(
    val latLng: LatLng? = null,
    val zoom: Float? = null,
    val bearing: Float? = null,
    val bounds: LatLngBounds? = null,
    val padding: MapPadding? = null,
    val scrollByX: Float? = null,
    val scrollByY: Float? = null,
) {
    companion object {
        fun newLatLng(latLng: LatLng) = CameraUpdateFactory(latLng = latLng)

        fun newLatLngZoom(latLng: LatLng, zoom: Float, bearing: Float? = null) =
            CameraUpdateFactory(latLng = latLng, zoom = zoom, bearing = bearing)

        fun newLatLngBounds(bounds: LatLngBounds, padding: MapPadding? = null) =
            CameraUpdateFactory(bounds = bounds, padding = padding)

        fun scrollBy(x: Float, y: Float) = CameraUpdateFactory(scrollByX = x, scrollByY = y)
    }
}
