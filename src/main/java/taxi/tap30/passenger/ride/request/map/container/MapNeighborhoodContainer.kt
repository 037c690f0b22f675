/*
 * Turns map taps into a camera move onto the neighbourhood label drawn at the tapped spot. When
 * the observed lifecycle starts and ensureBattery passes, taps from the shared HomeMapState are
 * observed. Each tap is logged, projected to a screen point and matched against rendered
 * neighbourhood labels, and a point hit animates the camera there.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics2.log
import android.graphics.PointF
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.map.api.CameraUpdateFactory
import battery.ensureBattery
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.LatLng
import events.clickOriginSuggested
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState

class MapNeighborhoodContainer(
    private val fragment: Fragment
) : LifecycleObserver {

    /**
     * Koin resolves this from the activity scope, so other fragments see the same HomeMapState; it
     * is created on first use without locking.
     */
    private val homeMapState by lazy(LazyThreadSafetyMode.NONE) {
        fragment.getSharedViewModel<HomeMapState>()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        // Tap handling is wired up only when ensureBattery returns true for this context;
        // otherwise taps never trigger a zoom.
        if (ensureBattery(fragment.requireContext())) {
            homeMapState.mapTappedEvents.observe(fragment.viewLifecycleOwner) {
                onMapTapped(it)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
    }

    private fun onMapTapped(latLng: LatLng) {
        homeMapState.applyOnMap {
            onMapBox { mapboxMap ->
                log(clickOriginSuggested)
                // The tap's LatLng is projected to screen pixels because rendered-feature queries
                // work in screen space.
                val screenPoint = this@applyOnMap.projectionHandler.toScreenLocation(latLng).run(::PointF)
                // A null result, meaning no neighbourhood label or a non-point geometry, leaves
                // the camera where it is.
                val cameraUpdate = neighborhoodCameraUpdate(mapboxMap, screenPoint) ?: return@onMapBox
                this@applyOnMap.camera.animate(cameraUpdate)
            }
        }
    }

    // Zooms onto the neighbourhood label rendered under the tapped point, if any.
    fun neighborhoodCameraUpdate(
        mapboxMap: MapboxMap,
        screenPoint: PointF
    ): CameraUpdateFactory? {

        // Only features from the layer id place_label_neighbourhood at that pixel count; if
        // several overlap, the first returned one wins.
        val feature = mapboxMap.queryRenderedFeatures(
            screenPoint,
            "place_label_neighbourhood"
        ).firstOrNull() ?: return null

        val geometry = feature.geometry()

        // Only point geometries give a zoom target, at a fixed zoom of 14; lines or polygons fall
        // through to null.
        if (geometry is Point) {
            return CameraUpdateFactory.newLatLngZoom(
                LatLng(geometry.latitude(), geometry.longitude()),
                14.0f,
                0.0f
            )
        }

        return null
    }
}
