/*
 * Implements BaseMap on a Mapbox map whose style is already loaded. Each overlay is added as an
 * image, a source and a layer of that style, and each layer is placed by z-index among the layers
 * this object added. Handles for markers, circles and polygons are kept in maps keyed by their API
 * objects. Camera and projection calls go to MapboxCameraController and MapboxProjectionHandler.
 * Mapbox camera and click events are forwarded to the listener lists inherited from BaseMap,
 * tagged with the reason of the last move start. clearAll removes every layer and source this
 * object added.
 */
package app.map.cartographer

import android.content.Context
import android.graphics.Bitmap
import app.map.api.BaseMap
import app.map.api.CameraAnimator
import app.map.api.MapOptions
import app.map.api.ProjectionHandler
import app.map.handle.CircleHandleImpl
import app.map.handle.MultiPolygonHandleImpl
import app.map.overlay.BitmapOverlayApi
import app.map.overlay.CircleHandle
import app.map.overlay.MultiPolygonHandle
import app.map.overlay.DelegatingOverlay
import com.google.android.gms.maps.GoogleMap
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLngBounds
import taxi.tap30.passenger.domain.entity.enableMyLocation

/**
 * The map library's map on a Mapbox map with a loaded style: overlays become sources and layers
 * of that style, stacked by their z-index.
 */
class MapboxMapViewHandler(
    val mapboxMap: MapboxMap,
    val style: Style,
    override val overlayView: CartographerOverlayView,
    params: MapOptions = MapOptions(),
) : BaseMap(params) {
    override val projectionHandler: ProjectionHandler = MapboxProjectionHandler(mapboxMap, style)
    override val camera: CameraAnimator = MapboxCameraController(mapboxMap)

    /**
     * These three maps are keyed by the API object the caller holds; adding again under the same
     * key replaces the earlier handle.
     */
    private val markers = mutableMapOf<BitmapOverlayApi, MarkerHandle>()
    private val circles = mutableMapOf<CircleHandle, CircleHandleImpl>()
    private val multiPolygons = mutableMapOf<MultiPolygonHandle, MultiPolygonHandleImpl>()
    /** The z-index of each layer this map added, to place later layers among them. */
    private val layerZIndices = linkedMapOf<String, Float>()
    /**
     * Maps each layer id to its source id, so clearAll can remove each layer together with its
     * source.
     */
    private val layerSources = mutableMapOf<String, String>()
    /**
     * The flag is only stored here; setTrafficEnabled changes nothing on the Mapbox map.
     */
    private var trafficEnabled = params.trafficEnabled
    /**
     * Holds the reason of the latest move start; it reads API until Mapbox reports one.
     */
    private var cameraMoveReason = CameraMoveReason.API

    init {
        bindMapListeners()
    }

    /**
     * Adds the image first (a layer that names a missing image draws nothing), then the source,
     * then the layer below the lowest of this map's layers that stands above it.
     */
    fun addSourceLayer(source: Source, layer: Layer, zIndex: Float, image: Pair<String, Bitmap>?) {
        image?.let { (id, bitmap) -> style.addImage(id, bitmap) }
        style.addSource(source)
        // Chooses the layer with the smallest z-index above the new one. For example, with layers
        // at 1 and 5, a new layer at 3 goes below the layer at 5, and a new layer at 6 goes on
        // top. A layer with an equal z-index does not count as above, so the new layer lands over
        // it.
        val above = layerZIndices.filter { it.value > zIndex }.minByOrNull { it.value }?.key
        if (above != null) style.addLayerBelow(layer, above) else style.addLayer(layer)
        // The new layer's z-index is recorded after it is added, so later layers can be placed
        // relative to it.
        layerZIndices[layer.id] = zIndex
        layerSources[layer.id] = source.id
    }

    fun removeSourceLayer(sourceId: String, layerId: String, iconId: String?, removeImage: Boolean = true) {
        // The layer is removed first because its source stays in use while the layer exists.
        // Passing removeImage as false leaves the icon in the style.
        style.removeLayer(layerId)
        style.removeSource(sourceId)
        layerZIndices.remove(layerId)
        layerSources.remove(layerId)
        if (iconId != null && removeImage) style.removeImage(iconId)
    }

    fun addMarker(api: BitmapOverlayApi, handle: MarkerHandle): BitmapOverlayApi {
        markers[api] = handle
        // The handle itself is returned as the map-side BitmapOverlayApi.
        return handle
    }

    fun removeMarker(api: BitmapOverlayApi) {
        markers.remove(api)
    }

    fun addCircle(api: CircleHandle, handle: CircleHandleImpl): CircleHandle {
        circles[api] = handle
        return handle
    }

    fun removeCircle(api: CircleHandle) {
        circles.remove(api)
    }

    fun addMultiPolygon(api: MultiPolygonHandle, handle: MultiPolygonHandleImpl): MultiPolygonHandle {
        multiPolygons[api] = handle
        return handle
    }

    fun removeMultiPolygon(api: MultiPolygonHandle) {
        multiPolygons.remove(api)
    }

    /**
     * Reports true only when the location component is both activated and enabled.
     */
    override fun isMyLocationButtonEnabled(): Boolean =
        mapboxMap.locationComponent.isLocationComponentActivated &&
            mapboxMap.locationComponent.isLocationComponentEnabled

    /** Turning it on activates the location component when location permission is granted. */
    override fun setMyLocationButtonEnabled(context: Context, enabled: Boolean) {
        if (enabled) {
            mapboxMap.enableMyLocation(context, style)
        } else if (mapboxMap.locationComponent.isLocationComponentActivated) {
            mapboxMap.locationComponent.isLocationComponentEnabled = false
        }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        trafficEnabled = enabled
    }

    override fun isTrafficEnabled(): Boolean = trafficEnabled

    /** Removes every layer and source this map added. */
    override fun clearAll() {
        // Only layers recorded in layerSources are removed; images added by addSourceLayer stay in
        // the style.
        layerSources.forEach { (layerId, sourceId) ->
            style.removeLayer(layerId)
            style.removeSource(sourceId)
        }
        layerZIndices.clear()
        layerSources.clear()
        markers.clear()
        circles.clear()
        multiPolygons.clear()
    }

    override fun onGoogleMap(callback: (GoogleMap) -> Unit) {
        // no-op: this is a Mapbox map
    }

    /**
     * The map is passed straight through, synchronously.
     */
    override fun onMapBox(callback: (MapboxMap) -> Unit) {
        callback(mapboxMap)
    }

    /**
     * Only zoom and scroll gestures are switched; rotate and tilt keep their settings.
     */
    override fun setMapTouchEnabled(enabled: Boolean) {
        mapboxMap.uiSettings.isZoomGesturesEnabled = enabled
        mapboxMap.uiSettings.isScrollGesturesEnabled = enabled
    }

    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        // A null bounds value lifts the limit on the camera target.
        mapboxMap.setLatLngBoundsForCameraTarget(bounds?.toMapboxBounds())
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapboxMap.setPadding(left, top, right, bottom)
    }

    fun notifyAttachmentClicked(overlay: DelegatingOverlay<*>) {
        // Every registered listener receives the clicked overlay.
        onAttachmentClickedListeners.forEach { it(overlay) }
    }

    private fun bindMapListeners() {
        // A gesture maps to API_GESTURE, a developer animation to DEVELOPER, and anything else to
        // API. The move, idle and cancel events that follow reuse this stored reason.
        mapboxMap.addOnCameraMoveStartedListener { reason ->
            cameraMoveReason = when (reason) {
                MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE -> CameraMoveReason.API_GESTURE
                MapboxMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> CameraMoveReason.DEVELOPER
                else -> CameraMoveReason.API
            }
            onCameraMoveStartedListeners.forEach { it(cameraMoveReason) }
        }
        mapboxMap.addOnCameraMoveListener { onCameraMovedListeners.forEach { it(cameraMoveReason) } }
        mapboxMap.addOnCameraIdleListener { onCameraIdleListeners.forEach { it(cameraMoveReason) } }
        mapboxMap.addOnCameraMoveCancelListener { onCameraMoveCancelledListeners.forEach { it(cameraMoveReason) } }
        mapboxMap.addOnMapClickListener { position ->
            onClickListeners.forEach { it(position.toLatLng()) }
            // Returning false leaves the click unconsumed, so other Mapbox click listeners still
            // receive it.
            false
        }
        mapboxMap.addOnMapLongClickListener { position ->
            onLongClickListeners.forEach { it(position.toLatLng()) }
            false
        }
    }
}
