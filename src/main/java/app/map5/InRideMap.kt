/*
 * Owns the in-ride screen's map and passes its readiness and camera events to registered map
 * presenters. setupMapForScreen configures the MapFragment in R.id.map once, or again when
 * forceReset is true. When the fragment reports initialized and ready, two promises are resolved,
 * and presenters added through addMapPresenter chain onto them. Camera move, move-start and idle
 * listeners attached on ready forward each event to every presenter whose isListeningMapEvents
 * returns true. Because of the mapSetUp flag, a later call with forceReset false can only queue a
 * camera move.
 */
package app.map5

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.overlay.DelegatingOverlay
import app.map6.MapController
import app.map6.MapLifecycleListener
import app.network.error.booleanPref
import app.promise.Promise
import app.security.getAppMapStyle
import app.security.setAppMapStyle
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import passenger.api.AppConfigApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.ui.controller.ride.InRideScreen
import taxi.tapsi.passengers.R

class InRideMap(private val appRepository: AppConfigApi) : Decorator<InRideScreen> {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read from the "show_traffic" preference and false when unset; it is only read when setupMap
     * configures the fragment, so a change applies on the next full setup.
     */
    private var trafficEnabled: Boolean by booleanPref(
        prefKey = "show_traffic",
        defaultValue = false
    )

    private val mapPresenters = mutableListOf<MapLifecycleListener>()

    private var map: BaseMap? = null

    /**
     * Resolved with the map from the fragment's onReady and onInitialized callbacks; presenters
     * and center moves chain work onto them with then.
     */
    private var mapReadyCallbacks = Promise<BaseMap>()
    private var mapInitializedCallbacks = Promise<BaseMap>()

    private var context: Context? = null
    private var mapSetUp: Boolean = false

    /**
     * Chains the presenter's lifecycle listener onto both promises and adds it to the list used
     * for camera-event forwarding.
     */
    fun addMapPresenter(mapPresenter: MapController) {
        mapReadyCallbacks.then {
            mapPresenter.tap30MapLifecycleListener.onMapReady(it)
        }
        mapInitializedCallbacks.then {
            mapPresenter.tap30MapLifecycleListener.onMapInitialized(it)
        }
        mapPresenters.add(mapPresenter.tap30MapLifecycleListener)
    }

    private fun enableMyLocationButton(baseMap: BaseMap) {
        context?.let {
            baseMap.setMyLocationButtonEnabled(it, true)
        }
    }

    private fun setupMap(fragment: Fragment,
                         @IdRes mapContainerId: Int,
                         centerPoint: Coordinates? = null,
                         forceReset: Boolean) {
        // With no stored map style, nothing is set up and no camera move is queued.
        getAppMapStyle() ?: return
        // Queued before the mapSetUp check, so the move to this center at zoom 14 is registered
        // even when the fragment setup below is skipped.
        centerPoint?.let {
            mapReadyCallbacks.then { baseMap ->
                baseMap
                    .camera
                    .move(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            14f
                        )
                    )
            }
        }
        // After the first setup, only a forced reset repeats it; setupMapForScreen defaults to
        // true, while updateMapStyle passes false.
        if (mapSetUp && !forceReset) return

        // Set even when no MapFragment is found in the container, so a later unforced call does
        // not try again.
        mapSetUp = true
        val mapFragment =
            (fragment.childFragmentManager.findFragmentById(mapContainerId) as? MapFragment)
        mapFragment?.setupPassengerMap(
            context = fragment.requireContext(),
            mapStyle = appRepository.mapStyle,
            trafficEnabled = trafficEnabled,
            myLocationEnabled = true
        )

        mapFragment?.let { boundFragment ->
            context = boundFragment.requireContext()

            boundFragment.onInitialized {
                mapInitializedCallbacks.resolve(this)
                setMyLocationButtonEnabled(fragment.requireContext(), true)
            }

            boundFragment.onReady {
                // map is stored before the camera listeners are attached, which lets
                // cameraMoveListener read its camera position with !!.
                map = this
                enableMyLocationButton(this)
                mapReadyCallbacks.resolve(this)
                addOnMoveChangedListener(cameraMoveListener)
                addOnCameraMoveStartedListener(cameraMoveStartedListener)
                addOnIdleListener(cameraIdleListener)
                addOnAttachmentClickedListener(markerOverlayClickListener)
            }
        }
    }

    /**
     * Stops camera-event forwarding only; handlers already chained on the two promises stay
     * registered.
     */
    fun removeMapPresenter(mapPresenter: MapController) {
        mapPresenters.remove(mapPresenter.tap30MapLifecycleListener)
    }

    fun setupMapForScreen(inRideScreen: InRideScreen, centerPoint: Coordinates? = null, forceReset: Boolean = true) {
        setupMap(inRideScreen, R.id.map, centerPoint, forceReset)
    }

    override fun decorate(view: InRideScreen) {
    }

    fun updateMapLocation(view: InRideScreen, mapCenter: Coordinates) {
        setupMapForScreen(inRideScreen = view, centerPoint = mapCenter)
    }

    /**
     * Saves the style only if it differs, then runs setup without forcing, so a map that is
     * already set up is not reconfigured here.
     */
    fun updateMapStyle(view: InRideScreen, mapStyle: MapStyle) {
        if (getAppMapStyle() != mapStyle) {
            setAppMapStyle(mapStyle)
        }

        setupMapForScreen(view, forceReset = false)
    }

    // Camera event listeners.
    private val cameraMoveListener = { moveReason: CameraMoveReason ->
        mapPresenters
            .filter { it.isListeningMapEvents() }
            .forEach { presenter ->
                presenter.onCameraMove(map?.cameraPosition!!, moveReason)
            }
    }
    private val cameraMoveStartedListener = { it: CameraMoveReason ->
        mapPresenters
            .filter { it.isListeningMapEvents() }
            .forEach { presenter ->
                presenter.onCameraMoveStarted(it)
            }
    }

    private val cameraIdleListener = { it: CameraMoveReason ->
        mapPresenters
            .filter { it.isListeningMapEvents() }
            .forEach { presenter ->
                presenter.onCameraIdle(it)
            }
    }

    private val markerOverlayClickListener = { _: DelegatingOverlay<*> ->
    }
}
