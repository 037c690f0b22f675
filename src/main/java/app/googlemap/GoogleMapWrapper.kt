/*
 * Adapts a Google Maps GoogleMap to the shared BaseMap API, so callers can draw overlays, move the
 * camera and listen to map events without touching the SDK. Construction adds a PersianGulfFixView
 * to the overlay view and installs SDK listeners that turn native callbacks into calls on
 * BaseMap's listener lists. The add and remove methods keep registries from each overlay to its
 * delegate. The marker and circle click listeners walk these registries to map a tapped native
 * object back to its overlay. cameraMoveReason is shared state: the move-started listener writes
 * it, and the move, idle and cancel listeners pass the last value on.
 */
package app.googlemap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import mapdelegate.CircleDelegate
import mapdelegate.MarkerDelegate
import mapdelegate.MultiPolygonDelegate
import mapdelegate.PolygonDelegate
import mapdelegate.PolylineDelegate
import app.map.api.BaseMap
import app.map.api.CameraAnimator
import app.map.api.MapOptions
import app.map.api.ProjectionHandler
import app.map.overlay.BitmapOverlay
import app.map.overlay.BitmapOverlayApi
import app.map.overlay.CircleHandle
import app.map.overlay.CircleOverlay
import app.map.overlay.DelegatingOverlay
import app.map.overlay.GoogleMapPolygonDelegate
import app.map.overlay.GoogleMapPolylineDelegate
import app.map.overlay.MultiPolygonHandle
import app.map.overlay.PolygonHandle
import app.map.overlay.PolygonOverlay
import app.map.overlay.PolylineHandle
import com.google.android.gms.maps.GoogleMap
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import com.zalrerex.cartographer.gms.PersianGulfFixView

/**
 * params is handed to BaseMap and read back in bindMapListeners to apply the initial options.
 */
class GoogleMapWrapper(val googleMap: GoogleMap, override val overlayView: CartographerOverlayView, params: MapOptions = MapOptions()) : BaseMap(params) {
    override val projectionHandler: ProjectionHandler = GoogleProjectionAdapter(googleMap)
    override val camera: CameraAnimator = GoogleCameraController(googleMap)
    /**
     * The click listeners read these registries, so an overlay that was never added here, or has
     * been removed, is not reported when its native object is tapped.
     */
    private val markers = mutableMapOf<BitmapOverlay, MarkerDelegate>()
    private val polylines = mutableMapOf<GoogleMapPolylineDelegate, PolylineDelegate>()
    private val polygons = mutableMapOf<GoogleMapPolygonDelegate, PolygonDelegate>()
    private val multiPolygons = mutableMapOf<PolygonOverlay, MultiPolygonDelegate>()
    private val circles = mutableMapOf<CircleOverlay, CircleDelegate>()
    /**
     * Holds the reason of the most recent camera move start, so later move, idle and cancel
     * callbacks, which get no reason from the SDK, report that same one.
     */
    private lateinit var cameraMoveReason: CameraMoveReason

    init {
        // This view is added before any listener is bound, so it sits at child index 0 when
        // overlayView had no children before; the move listener looks it up there.
        overlayView.addView(PersianGulfFixView(overlayView.context))
        bindMapListeners(googleMap)
        // Stays the default until the first move-started callback replaces it.
        cameraMoveReason = CameraMoveReason.API
    }

    fun addCircle(googleMapCircle: CircleOverlay, markerDelegate: CircleDelegate): CircleHandle {
        // Adding the same overlay again replaces its earlier delegate; the delegate itself is
        // returned as the caller's handle.
        circles[googleMapCircle] = markerDelegate
        return markerDelegate
    }

    fun addMarker(googleMapMarkerDelegate: BitmapOverlay, markerDelegate: MarkerDelegate): BitmapOverlayApi {
        markers[googleMapMarkerDelegate] = markerDelegate
        return markerDelegate
    }

    fun addMultiPolygon(googleMapPolygonDelegate: PolygonOverlay, polygonDelegate: MultiPolygonDelegate): MultiPolygonHandle {
        multiPolygons[googleMapPolygonDelegate] = polygonDelegate
        return polygonDelegate
    }

    fun addPolygon(googleMapPolygonDelegate: GoogleMapPolygonDelegate, polygonDelegate: PolygonDelegate): PolygonHandle {
        polygons[googleMapPolygonDelegate] = polygonDelegate
        return polygonDelegate
    }

    fun addPolyline(googleMapPolylineDelegate: GoogleMapPolylineDelegate, polylineDelegate: PolylineDelegate): PolylineHandle {
        polylines[googleMapPolylineDelegate] = polylineDelegate
        return polylineDelegate
    }

    override fun clearAll() {
        // Only the native map is cleared; the registries keep their entries.
        googleMap.clear()
    }

    override fun isMyLocationButtonEnabled(): Boolean {
        // Reports the my-location layer flag that setMyLocationButtonEnabled and applyMapOptions
        // set.
        return googleMap.isMyLocationEnabled
    }

    override fun isTrafficEnabled(): Boolean {
        return googleMap.isTrafficEnabled
    }

    override fun onGoogleMap(action: (GoogleMap) -> Unit) {
        action(googleMap)
    }

    override fun onMapBox(action: (MapboxMap) -> Unit) {
        // no-op
    }

    /**
     * Called from the marker and circle click listeners; each attachment listener receives the
     * overlay, in list order.
     */
    fun notifyAttachmentClicked(overlay: DelegatingOverlay<*>) {
        onAttachmentClickedListeners.forEach {
            it(overlay)
        }
    }

    fun removeCircle(marker: CircleOverlay) {
        // Only the registry entry is dropped, so later taps on the native circle are no longer
        // reported.
        circles.remove(marker)
    }

    fun removeMarker(marker: BitmapOverlay) {
        markers.remove(marker)
    }

    fun removeMultiPolygon(polygon: PolygonOverlay) {
        multiPolygons.remove(polygon)
    }

    fun removePolygon(polygon: GoogleMapPolygonDelegate) {
        polygons.remove(polygon)
    }

    fun removePolyline(polyline: GoogleMapPolylineDelegate) {
        polylines.remove(polyline)
    }

    @SuppressLint("MissingPermission")
    fun applyMapOptions(options: MapOptions) {
        googleMap.isBuildingsEnabled = false
        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = options.trafficEnabled
        // Enabling the my-location layer throws a SecurityException without location permission;
        // runCatching swallows it and leaves the layer as it was.
        runCatching { googleMap.isMyLocationEnabled = options.myLocationButtonEnabled }
    }

    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        // A null bounds passes null to the SDK, which lifts any earlier restriction on the camera
        // target.
        googleMap.setLatLngBoundsForCameraTarget(bounds?.toLatLngBounds())
    }

    override fun setMapTouchEnabled(enabled: Boolean) {
        val uiSettings = googleMap.uiSettings
        // Only zoom and scroll are toggled; rotation stays off as set in bindMapListeners, and
        // tilt keeps whatever the SDK has.
        uiSettings.isZoomGesturesEnabled = enabled
        uiSettings.isScrollGesturesEnabled = enabled
    }

    @SuppressLint("MissingPermission")
    override fun setMyLocationButtonEnabled(context: Context, enabled: Boolean) {
        runCatching { googleMap.isMyLocationEnabled = enabled }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap.setPadding(left, top, right, bottom)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        googleMap.isTrafficEnabled = enabled
    }

    fun bindMapListeners(googleMap: GoogleMap) {
        // Called from init with the same map as the property; it also applies params through
        // applyMapOptions.
        googleMap.setMaxZoomPreference(19f)
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        applyMapOptions(params)

        googleMap.setOnCameraMoveStartedListener { reason ->
            cameraMoveReason = when (reason) {
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> CameraMoveReason.API_GESTURE
                GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> CameraMoveReason.API
                GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> CameraMoveReason.DEVELOPER
                else -> CameraMoveReason.API
            }
            onCameraMoveStartedListeners.forEach { onCameraMoveStarted -> onCameraMoveStarted(cameraMoveReason) }
        }
        googleMap.setOnCameraIdleListener { onCameraIdleListeners.forEach { it(cameraMoveReason) } }
        googleMap.setOnCameraMoveListener {
            // Re-projects the Persian Gulf outline to the current screen positions
            val persianGulfView = overlayView.getChildAt(0) as? PersianGulfFixView
            // Every point is recomputed from the current projection on each move, so the drawn
            // shape follows pan and zoom.
            persianGulfView?.setupPoints(
                listOf(
                    projectionHandler.toScreenLocation(LatLng(28.39175, 50.660783)),
                    projectionHandler.toScreenLocation(LatLng(27.806154, 51.376834)),
                    projectionHandler.toScreenLocation(LatLng(26.431785, 53.440724)),
                    projectionHandler.toScreenLocation(LatLng(25.703355, 52.449119)),
                    projectionHandler.toScreenLocation(LatLng(26.781164, 50.626175)),
                    projectionHandler.toScreenLocation(LatLng(27.681893, 49.805823))
                ),
                listOf(
                    projectionHandler.toScreenLocation(LatLng(27.139633, 51.206693)),
                    projectionHandler.toScreenLocation(LatLng(27.153258, 51.377094)),
                    projectionHandler.toScreenLocation(LatLng(27.039526, 51.389957)),
                    projectionHandler.toScreenLocation(LatLng(27.0375, 51.200811))
                ),
                Color.parseColor("#addbff"),
                Color.parseColor("#5781c1"),
                24f
            )
            onCameraMovedListeners.forEach { onCameraMoved -> onCameraMoved(cameraMoveReason) }
        }
        googleMap.setOnCameraMoveCanceledListener { onCameraMoveCancelledListeners.forEach { it(cameraMoveReason) } }

        googleMap.setOnMapClickListener { position ->
            onClickListeners.forEach {
                // The SDK position is converted to the cartographer LatLng before any listener
                // sees it.
                it(position.toLatLng())
            }
        }
        googleMap.setOnMapLongClickListener { position ->
            onLongClickListeners.forEach {
                it(position.toLatLng())
            }
        }
        googleMap.setOnMarkerClickListener { googleMapMarker ->
            markers.forEach { (mapOverlay, markerDelegate) ->
                markerDelegate.addedMarkers.forEach { marker ->
                    if (marker == googleMapMarker)
                        notifyAttachmentClicked(mapOverlay)
                }
            }
            // Returning true consumes the event, so the SDK skips its default of centering the
            // camera on the marker and opening its info window.
            true
        }
        googleMap.setOnCircleClickListener { googleMapCircle ->
            circles.forEach { (mapOverlay, circleDelegate) ->
                if (circleDelegate.circle == googleMapCircle)
                    notifyAttachmentClicked(mapOverlay)
            }
        }
    }
}
