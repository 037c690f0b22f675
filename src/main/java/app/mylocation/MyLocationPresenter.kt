/*
 * Connects a my-location button view to MyLocationComponentViewModel. setUp binds the view, hooks
 * the button and observes the permission, location-state and GPS-status streams, and destroy
 * undoes the binding. Every location request passes through updateLocation, which checks
 * permission, then GPS, then chooses between initial creation and a fresh update. A click raises
 * centerOnNextLocation, and the next Success clears it, so only that one location is reported with
 * centring requested. The onGpsTurnedOff callback lets the host deal with GPS being off, and the
 * view model only fetches location settings status when the callback returns false.
 */
package app.mylocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import clicks.setSafeOnClickListener
import app.state.Loading
import app.state.Success
import app.ui.binding.MyLocationComponentBinding
import com.zalrerex.cartographer.LatLng
import taxi.tap30.core.framework.mylocationcomponent.LocationPermissionState
import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView

class MyLocationPresenter(
    private val context: Context,
    private val viewModel: MyLocationComponentViewModel,
    private val onLocationReceived: (LatLng, Boolean) -> Unit,
    private val onGpsTurnedOff: () -> Boolean
) : ViewModel() {

    /**
     * Observer callbacks reach the view only through ?., so once destroy clears this they stop
     * touching the view.
     */
    private var locationView: MyLocationComponentView? = null
    private var centerOnNextLocation = false
    private var initialized = false

    /**
     * Only the view passed in loses its click listener; the stored reference is cleared either
     * way.
     */
    fun destroy(view: MyLocationComponentView?) {
        view?.setOnClickListener(null)
        locationView = null
        viewModel.viewDestroyed()
    }

    /**
     * Only fine location is checked, so coarse-only access counts as no permission and leads to a
     * permission request.
     */
    private fun hasLocationPermission() = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * The flag is raised before the request. If permission or GPS is missing, it stays raised
     * until some later Success consumes it.
     */
    private fun requestCenterOnLocation() {
        centerOnNextLocation = true

        updateLocation(isInitialSetUp = false)
    }


    /**
     * Called once the location permission is granted: the view model passes the grant and the GPS state on to the
     * location source and requests a fresh location update when GPS is enabled.
     */
    fun getLocation() {
        viewModel.locationPermissionGranted()
    }


    /**
     * The checks run in priority order. For example, with permission granted, GPS off and
     * onGpsTurnedOff returning true, nothing further is called.
     */
    private fun updateLocation(isInitialSetUp: Boolean) {
        when {
            !hasLocationPermission() -> viewModel.getLocationPermission()

            !viewModel.isGpsEnabled() -> {
                if (!onGpsTurnedOff()) {
                    viewModel.fetchLocationSettingsStatus()
                }
            }

            isInitialSetUp -> viewModel.componentCreated(true)

            else -> viewModel.updateMyLocation()
        }
    }

    fun setUp(
        view: MyLocationComponentView?,
        lifecycleOwner: LifecycleOwner,
        centerOnLocation: Boolean = true,
        forceRefresh: Boolean
    ) {
        // A non-null view is required here.
        val views = MyLocationComponentBinding.bind(view!!)
        locationView = view
        locationView?.showMyLocation(viewModel.isGpsEnabled())
        views.myLocationComponentFloatingActionButton.setSafeOnClickListener {
            requestCenterOnLocation()
        }


        // Only GRANTED is acted on. GPS on leads to componentCreated with the caller's centring
        // choice, and GPS off goes to the host callback.
        viewModel.locationPermissionLiveData.observe(lifecycleOwner) { permission ->
            if (permission == LocationPermissionState.GRANTED) {
                when {
                    viewModel.isGpsEnabled() -> viewModel.componentCreated(centerOnLocation)

                    !onGpsTurnedOff() -> viewModel.fetchLocationSettingsStatus()
                }
            }
        }

        viewModel.observe(lifecycleOwner) { state ->
            when (val locationState = state.currentLocation) {
                is Loading -> locationView?.showGettingLocationLoading()

                is Success -> {
                    locationView?.showMyLocation(viewModel.isGpsEnabled())
                    // The callback runs before the reset, so it sees true for the location that
                    // follows a click.
                    onLocationReceived(locationState.data, centerOnNextLocation)
                    centerOnNextLocation = false
                }

                else -> {
                    locationView?.showMyLocation(viewModel.isGpsEnabled())
                }
            }
        }

        // The button icon is refreshed from the live GPS state whenever the view model reports a
        // GPS change.
        viewModel.onGpsStatusChangedLiveData.observe(lifecycleOwner) {
            locationView?.showMyLocation(viewModel.isGpsEnabled())
        }
        locationView?.squared()
        // The initial fetch runs at most once per presenter; later setUp calls only rebind the
        // view and observers, unless forceRefresh asks for a fresh location update.
        if (!initialized && centerOnLocation) {
            updateLocation(isInitialSetUp = true)
        } else if (forceRefresh) {
            updateLocation(isInitialSetUp = false)
        }
        // This is set even when centerOnLocation was false, so setUp(false, false) followed by
        // setUp(true, false) never runs the initial fetch.
        initialized = true
    }
}
