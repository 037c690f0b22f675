/*
 * Supplies a SupportMapFragment and hands the app a GoogleMapWrapper in two stages. Actions passed
 * to onInitialized run once getMapAsync delivers the map. Actions passed to onReady or
 * onBoundsReady run after the map reports it has loaded. Until a stage is reached its actions are
 * queued; after that they run at once on the current wrapper. onDestroy resets the stage flags and
 * drops the wrapper, so the next map result builds a new one.
 */
package app.googlemap

import androidx.fragment.app.Fragment
import app.map.api.MapProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.zalrerex.cartographer.CartographerOverlayView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class MapFragmentProvider(
    val options: (GoogleMap) -> Unit = NoOpMapOptions,
) : MapProvider<GoogleMapWrapper> {
    lateinit var googleMap: GoogleMap
    /**
     * One fragment serves the provider's whole lifetime, and each getFragment call requests the
     * map from it again.
     */
    private val mapFragment = SupportMapFragment.newInstance()
    private val mapController = AtomicReference<GoogleMapWrapper?>(null)
    private val onInitializedActions = mutableListOf<GoogleMapWrapper.() -> Unit>()
    private val onReadyActions = mutableListOf<GoogleMapWrapper.() -> Unit>()
    private val initialized = AtomicBoolean(false)
    private val ready = AtomicBoolean(false)
    private val optionsApplied = AtomicBoolean(false)

    override fun getFragment(overlayView: CartographerOverlayView): Fragment {
        mapFragment.getMapAsync { googleMap ->
            onMapReady(overlayView, googleMap)
        }
        return mapFragment
    }

    override fun onBoundsReady(onCameraReady: GoogleMapWrapper.() -> Unit) {
        onReady(onCameraReady)
    }

    /**
     * Resets the flags, so later actions queue until the map is ready again, and drops the wrapper
     * so the next map gets a new one.
     */
    override fun onDestroy() {
        initialized.set(false)
        ready.set(false)
        optionsApplied.set(false)
        mapController.set(null)
    }

    override fun onInitialized(onStartedAction: GoogleMapWrapper.() -> Unit) {
        if (initialized.get()) {
            // The non-null assertion relies on initialized becoming true only after onMapReady has
            // stored the wrapper.
            onStartedAction(mapController.get()!!)
        } else {
            onInitializedActions.add(onStartedAction)
        }
    }

    override fun onReady(onReadyAction: GoogleMapWrapper.() -> Unit) {
        if (ready.get()) {
            onReadyAction(mapController.get()!!)
        } else {
            onReadyActions.add(onReadyAction)
        }
    }

    private fun onMapReady(overlayView: CartographerOverlayView, googleMap: GoogleMap) {
        // The first call creates the wrapper; later calls keep that same instance until onDestroy.
        val controller = if (mapController.get() == null) {
            GoogleMapWrapper(googleMap, overlayView).also {
                // compareAndSet stores the new wrapper only if the slot is still empty; also still
                // returns the wrapper just created.
                mapController.compareAndSet(null, it)
            }
        } else {
            mapController.get()!!
        }

        initialized.set(true)

        // Options are applied once, until onDestroy clears the flag.
        if (optionsApplied.compareAndSet(false, true)) {
            options(googleMap)
        }

        // Iterating over a copy keeps the loop valid if an action changes the queue while it runs.
        onInitializedActions.toList().forEach {
            it(controller)
        }

        // The ready stage starts only when the map reports it has finished loading, which comes
        // after initialization.
        googleMap.setOnMapLoadedCallback {
            notifyReady()
        }
    }

    private fun notifyReady() {
        ready.set(true)

        onReadyActions.toList().forEach {
            it(mapController.get()!!)
        }
    }

    /**
     * The default options leave the map as it is.
     */
    private object NoOpMapOptions : (GoogleMap) -> Unit {
        override fun invoke(map: GoogleMap) = Unit
    }
}
