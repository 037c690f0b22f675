/*
 * Obtains a Mapbox map from a lazily created SupportMapFragment, applies the caller's options and
 * style, and builds a MapboxMapViewHandler once the style has loaded. Callers hand in actions
 * through onReady, onInitialized or onBoundsReady. Before the style loads, those actions are
 * queued, and the first one starts the map request. Afterwards, they run at once on the handler.
 * getFragment must supply the overlay view before the style finishes loading, because the handler
 * is built only when that view is set.
 */
package app.map.cartographer

import androidx.fragment.app.Fragment
import app.map.api.MapProvider
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.SupportMapFragment
import com.zalrerex.cartographer.CartographerOverlayView
import java.util.concurrent.atomic.AtomicBoolean

class MapboxMapProvider(
    val styleBuilder: Style.Builder,
    val options: (MapboxMap) -> Unit = {}
) : MapProvider<MapboxMapViewHandler> {
    private lateinit var mapboxMapViewHandler: MapboxMapViewHandler
    private val pendingActions = mutableListOf<(MapboxMapViewHandler) -> Unit>()
    private var overlayView: CartographerOverlayView? = null
    private val styleLoaded = AtomicBoolean(false)
    private val mapStarted = AtomicBoolean(false)
    // Set by the first onReady call made before the style loads, so getMapAsync is requested only
    // once; onDestroy leaves it unchanged.
    private val readyRequested = AtomicBoolean(false)
    private val fragment by lazy { SupportMapFragment.newInstance() }

    private fun onMapReady(mapbox: MapboxMap) {
        mapStarted.set(true)
        mapbox.apply(options)

        mapbox.setStyle(styleBuilder) { style ->
            onStyleLoaded(mapbox, style)
        }
    }

    private fun onStyleLoaded(mapbox: MapboxMap, style: Style) {
        styleLoaded.set(true)
        overlayView?.let {
            // With no overlay view set, this returns before building the handler, so queued
            // actions do not run.
            mapboxMapViewHandler = MapboxMapViewHandler(mapbox, style, it)
        } ?: return
        // Loops over a copy, so the iteration is unaffected if the list changes during the calls.
        pendingActions.toList().forEach { it.invoke(mapboxMapViewHandler) }
    }

    override fun getFragment(overlayView: CartographerOverlayView): Fragment {
        this.overlayView = overlayView
        return fragment
    }

    override fun onBoundsReady(onCameraReady: MapboxMapViewHandler.() -> Unit) {
        onReady(onCameraReady)
    }

    override fun onDestroy() {
        // Reset handler flags
        styleLoaded.set(false)
        mapStarted.set(false)
        overlayView = null
    }

    override fun onInitialized(onStartedAction: MapboxMapViewHandler.() -> Unit) {
        onReady(onStartedAction)
    }

    override fun onReady(onReadyAction: MapboxMapViewHandler.() -> Unit) {
        if (styleLoaded.get()) {
            onReadyAction(mapboxMapViewHandler)
        } else {
            pendingActions.add(onReadyAction)

            if (!readyRequested.getAndSet(true)) {
                fragment.getMapAsync(::onMapReady)
            }
        }
    }
}
