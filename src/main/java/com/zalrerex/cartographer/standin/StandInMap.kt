// Stand-in for the map renderer (Mapbox's native renderer and Google's Play services map cannot run
// under Robolectric): a BaseMap that keeps its camera in memory and projects with Web Mercator over
// the overlay view's size. Overlays are kept by the app's own overlay objects; app views pinned to a
// location are placed on the overlay view as on the real maps. It draws no map.
package com.zalrerex.cartographer.standin

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import app.map.api.BaseMap
import app.map.api.CameraAnimationCallback
import app.map.api.CameraAnimator
import app.map.api.CameraUpdateFactory
import app.map.api.MapOptions
import app.map.api.ProjectionHandler
import com.google.android.gms.maps.GoogleMap
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.tan

/**
 * A BaseMap whose camera jumps straight to each requested position; projection, moves and fits all
 * share the padding-aware screen center and the Mercator helpers below.
 */
class StandInMap(
    override val overlayView: CartographerOverlayView,
    params: MapOptions = MapOptions(),
) : BaseMap(params) {
    private var trafficEnabled = params.trafficEnabled
    private var myLocationEnabled = params.myLocationButtonEnabled
    /**
     * Left, top, right, bottom: the order setPadding writes and centerX and centerY read.
     */
    private var padding = intArrayOf(0, 0, 0, 0)
    /**
     * Null means no limit; only latLng updates are clamped to it, never scrolls or fits.
     */
    private var bounds: LatLngBounds? = null
    /**
     * The limits change only through the camera's setters; coerceIn throws if minZoom ever exceeds
     * maxZoom, so callers keep them ordered.
     */
    private var minZoom = MIN_ZOOM
    private var maxZoom = MAX_ZOOM
    private var position = CameraPosition(LatLng(35.6997, 51.3380), 14f, 0f, 0f)

    /** The overlays attached to this map, in attach order. */
    val overlays = mutableListOf<Any>()

    /**
     * An overlay view not yet laid out reports 0, so both sides fall back to 1080 px and
     * projection still works before layout.
     */
    private val width get() = overlayView.width.takeIf { it > 0 } ?: DEFAULT_SIZE
    private val height get() = overlayView.height.takeIf { it > 0 } ?: DEFAULT_SIZE

    /**
     * Screen offset from the center is the world-coordinate difference times the world's pixel
     * size, e.g. at zoom 14 the world is 256 × 2^14 = 4,194,304 px, so a point 0.001° east of the
     * target lands 0.001 / 360 × 4,194,304 ≈ 11.65, rounded to 12 px right of center.
     */
    override val projectionHandler: ProjectionHandler = object : ProjectionHandler {
        override fun toScreenLocation(coordinate: LatLng): Point {
            val scale = worldSize(position.zoom)
            val x = (lngToX(coordinate.longitude) - lngToX(position.target.longitude)) * scale
            val y = (latToY(coordinate.latitude) - latToY(position.target.latitude)) * scale
            return Point((centerX() + x).roundToInt(), (centerY() + y).roundToInt())
        }

        override fun fromScreenLocation(point: Point): LatLng {
            val scale = worldSize(position.zoom)
            val x = lngToX(position.target.longitude) + (point.x - centerX()) / scale
            val y = latToY(position.target.latitude) + (point.y - centerY()) / scale
            return LatLng(yToLat(y), xToLng(x))
        }

        override fun fastToScreenLocation(coordinates: List<LatLng>, height: Int, width: Int): Array<Point> =
            coordinates.map(::toScreenLocation).toTypedArray()
    }

    override val camera: CameraAnimator = object : CameraAnimator {
        override val cameraPosition: CameraPosition get() = position

        /** Every update lands at once, as a finished animation. */
        override fun animate(cameraUpdate: CameraUpdateFactory, duration: Int?, callback: CameraAnimationCallback?, instant: Boolean) {
            move(cameraUpdate, callback)
        }

        /**
         * The camera stands at the target at once; as the map library does, the listeners and the callback hear of the
         * move from the main thread's queue, so a listener added right after the move hears it too.
         */
        override fun move(cameraUpdate: CameraUpdateFactory, callback: CameraAnimationCallback?) {
            // An update that none of targetOf's cases matches leaves the camera as it is and
            // notifies no listener or callback.
            val target = targetOf(cameraUpdate) ?: return
            position = target
            // Order each time: move-started, moved, the callback's onFinish, then idle, all with
            // reason API; none of them runs until the main looper reaches this message.
            Handler(Looper.getMainLooper()).post {
                onCameraMoveStartedListeners.forEach { it(CameraMoveReason.API) }
                onCameraMovedListeners.forEach { it(CameraMoveReason.API) }
                callback?.onFinish()
                onCameraIdleListeners.forEach { it(CameraMoveReason.API) }
            }
        }

        override fun getMaxZoomLevel(): Float = maxZoom

        override fun getMinZoomLevel(): Float = minZoom

        override fun resetMinMaxZoomPreference() {
            minZoom = MIN_ZOOM
            maxZoom = MAX_ZOOM
        }

        // Only later updates are clamped to the new limit; the current zoom is left as it is.
        override fun setMaxZoomPreference(maxZoom: Float) {
            this@StandInMap.maxZoom = maxZoom
        }

        override fun setMinZoomPreference(minZoom: Float) {
            this@StandInMap.minZoom = minZoom
        }
    }

    /**
     * Takes the first case that applies: a scroll (it needs scrollByY; a missing scrollByX counts
     * as 0), then fitting bounds, then a target point.
     */
    private fun targetOf(update: CameraUpdateFactory): CameraPosition? {
        val scrollY = update.scrollByY
        val fit = update.bounds
        val latLng = update.latLng
        return when {
            // The point under the shifted center becomes the target; zoom is kept, and the result
            // is neither clamped to the zoom limits nor limited to bounds.
            scrollY != null -> position.copy(
                target = projectionHandler.fromScreenLocation(
                    Point((centerX() + (update.scrollByX ?: 0f)).roundToInt(), (centerY() + scrollY).roundToInt())
                )
            )
            fit != null -> {
                val inset = update.padding
                // Spans are in world units, and y grows southwards, so southwest minus northeast
                // is positive. The 1e-9 floor keeps a single-point bounds from dividing by zero;
                // the huge zoom that follows is clamped to maxZoom.
                val spanX = (lngToX(fit.northeast.longitude) - lngToX(fit.southwest.longitude)).coerceAtLeast(1e-9)
                val spanY = (latToY(fit.southwest.latitude) - latToY(fit.northeast.latitude)).coerceAtLeast(1e-9)
                val roomX = width - (inset?.left ?: 0) - (inset?.right ?: 0)
                val roomY = height - (inset?.top ?: 0) - (inset?.bottom ?: 0)
                // The zoom at which the tighter axis just fills its room, e.g. a 0.01° longitude
                // span on a 1080 px wide view with no insets gives 1080 / (0.01 / 360) / 256 ≈
                // 151,875, so log2 ≈ 17.2.
                val zoom = log2(min(roomX / spanX, roomY / spanY) / TILE_SIZE).toFloat()
                // The center latitude is the midpoint in Mercator y, not in degrees; the longitude
                // is the plain average.
                position.copy(
                    target = LatLng(
                        yToLat((latToY(fit.southwest.latitude) + latToY(fit.northeast.latitude)) / 2),
                        (fit.southwest.longitude + fit.northeast.longitude) / 2,
                    ),
                    zoom = zoom.coerceIn(minZoom, maxZoom),
                )
            }
            latLng != null -> position.copy(
                target = latLng.limitedTo(bounds),
                zoom = (update.zoom ?: position.zoom).coerceIn(minZoom, maxZoom),
                bearing = update.bearing ?: position.bearing,
            )
            else -> null
        }
    }

    private fun LatLng.limitedTo(bounds: LatLngBounds?): LatLng = bounds?.let {
        LatLng(
            latitude.coerceIn(it.southwest.latitude, it.northeast.latitude),
            longitude.coerceIn(it.southwest.longitude, it.northeast.longitude),
        )
    } ?: this

    /**
     * The middle of the width left after padding, e.g. width 1080 with left 100 and right 0 gives
     * 100 + 980 / 2 = 590.
     */
    private fun centerX() = padding[0] + (width - padding[0] - padding[2]) / 2.0

    private fun centerY() = padding[1] + (height - padding[1] - padding[3]) / 2.0

    private fun worldSize(zoom: Float) = TILE_SIZE * Math.pow(2.0, zoom.toDouble())

    private fun lngToX(lng: Double) = (lng + 180) / 360

    private fun xToLng(x: Double) = x * 360 - 180

    /**
     * Web Mercator: 0 at the top edge, 0.5 at the equator, growing towards 1 in the south.
     */
    private fun latToY(lat: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2

    private fun yToLat(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)

    override fun isMyLocationButtonEnabled(): Boolean = myLocationEnabled

    override fun setMyLocationButtonEnabled(context: Context, enabled: Boolean) {
        myLocationEnabled = enabled
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        trafficEnabled = enabled
    }

    override fun isTrafficEnabled(): Boolean = trafficEnabled

    /**
     * These do nothing: overlays stays as it is, and the Google and Mapbox callbacks are never
     * called.
     */
    override fun clearAll() = Unit

    override fun onGoogleMap(callback: (GoogleMap) -> Unit) = Unit

    override fun onMapBox(callback: (MapboxMap) -> Unit) = Unit

    override fun setMapTouchEnabled(enabled: Boolean) = Unit

    /**
     * Only later latLng moves are clamped to these bounds; the current camera stays where it is.
     */
    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        this.bounds = bounds
    }

    /**
     * Takes effect at once: centerX and centerY move, so screen locations change without a camera
     * move.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    private companion object {
        const val TILE_SIZE = 256.0
        const val DEFAULT_SIZE = 1080
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}
