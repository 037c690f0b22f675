package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.home.surprise2.TorvaVexLormeTroViewModel
import app.passenger.ride.TorvaVexNavigationStep
import app.passenger.ride.TorvaVexSubmitState
import app.resources7.PeykRequestFlowViewModel
import app.resources7.R
import app.torvavex.RideRequestInterruptedException
import app.torvavex.RideRequestViewModel
import app.torvavex.error.TorvaVexException
import app.ui.binding2.TorvaVexBinding
import extensions.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import surge.SurgeViewModel
import app.state.EmptyState
import taxi.tap30.common.models.Failed
import app.state.Resource
import app.state.Success
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import kotlin.math.max

class TorvaVexScreen : MapScreen() {

    /**
     * Maps any home map screen state to TorvaVex, ignoring the receiver.
     */
    private val ApplyTorvaVexState: HomeMapState.HomeMapScreen.() -> HomeMapState.HomeMapScreen = {
        HomeMapState.HomeMapScreen.TorvaVex
    }
    private val ViewBindingFactory = { it: View -> TorvaVexBinding.bind(it) }
    private val RideViewModelProvider by viewModel<TorvaVexLormeTroViewModel>()
    private val PreviewViewModelProvider by viewModel<SurgeViewModel>()
    private val ServiceViewModelProvider by viewModel<PeykRequestFlowViewModel>()

    /**
     * Evaluated once on first access; later changes to the selected service or preview state do
     * not update these pairs.
     */
    private val locationPairs by lazy {
        createLocationPairs(
            context = requireContext(),
            origin = torvaVexViewModel.param.origin,
            destinations = torvaVexViewModel.param.destinations,
            selectedOrigin = previewViewModel.currentSelectedService?.pickUpLocation,
            selectedDestinations = previewViewModel.currentSelectedService?.dropOffLocations?.filterNotNull(),
            torvaVexLoaded = previewViewModel.torvaVex.value is Success,
            appServiceType = (previewViewModel.currentState as TorvaVexViewModel2.State).appServiceType
        )
    }

    private fun updateBasedOnNavigationFlow() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            onBg {
                // collectLatest cancels the UI update for a step still in progress when a newer
                // step arrives, so only the latest step is applied.
                torvaVexStepHandler.torvaVexNavigationStepFlow.collectLatest {
                    // Collection runs on the background context, but all view changes below must
                    // run on the UI dispatcher.
                    withContext(coroutineContexts.uiDispatcher()) {
                        if (isRideRequestStep(it)) {
                            updateSubmitButton()
                            when (previewViewModel.torvaVex.value) {
                                is EmptyState -> {
                                    showTorvaVexContent()
                                }
                                is Failed -> {
                                    with(previewViewModel.torvaVex.value as Failed<TorvaVexWithServiceType>) {
                                        showConnectionError(this.throwble as TorvaVexException)
                                    }
                                }
                                else -> {
                                    updateSeparatorVisibility()
                                }
                            }
                        } else {
                            // The prebook button stays hidden on every step other than the ride
                            // request step.
                            viewBinding.torvaVexPrebookButton.isVisible = false
                        }
                        handleNavigationStep(it)
                        viewBinding.torvaVexBottomLayout.isVisible =
                            when (it) {
                                // The bottom layout is hidden only while booking a ride and shown
                                // on every other step.
                                TorvaVexNavigationStep.BOOK_RIDE -> false
                                else -> true
                            }
                    }
                }
            }
        }
    }

    // Keeps a fixed horizontal map padding and refits the zoom to the new vertical padding
    private fun updateMapPadding(topPadding: Int, bottomPadding: Int, mapHandler: TorvaVexMapHandler) {
        applyOnMap {
            // A negative bottom padding is clamped to zero, e.g. -12 becomes 0, while top padding
            // is passed through unchanged.
            setPadding(20.dp, topPadding, 20.dp, max(bottomPadding, 0))
            mapHandler.updateZoom(requireView())
        }
    }

    //region request ride
    private fun requestRide() {
        val rideRequestViewModel by viewModel<RideRequestViewModel>()
        // Captured when the request starts, so the restored button title comes from the service
        // chosen at that moment, even if the selection changes afterwards.
        val selectedService = previewViewModel.currentSelectedService
        rideRequestViewModel.rideRequestStatus.observe(viewLifecycleOwner, object : Observer<Resource<Ride>> {
            override fun onChanged(data: Resource<Ride>) {
                // The four branches handle, in order, the pending state, a requested ride, a
                // failure and a fourth state that needs no action.
                data.fold(
                    {
                        // While the request is pending, the submit button title is cleared.
                        torvaVexStepHandler.updateSubmitButtonData(
                            TorvaVexSubmitState.TorvaVexSubmitButtonData(
                                "",
                                true,
                                false
                            )
                        )
                        updatePrebookButtonVisibility(true)
                    },
                    { ride ->
                        rideRequestViewModel.rideRequestStatus.removeObserver(this)
                        selectedService?.torvaVexServiceConfig?.requestTitle
                            ?.let { text ->
                                torvaVexStepHandler.updateSubmitButtonData(
                                    TorvaVexSubmitState.TorvaVexSubmitButtonData(
                                        text,
                                        false,
                                        true
                                    )
                                )
                            }
                        torvaVexStepHandler.rideRequested()
                        onRideRequested(ride)
                    },
                    { throwable, message ->
                        if (throwable is RideRequestInterruptedException) {
                            // An interrupted request keeps this observer attached, so a later
                            // status from the same view model still reaches it.
                            handleInterruptedRideRequest()
                            selectedService?.torvaVexServiceConfig?.requestTitle
                                ?.let { text ->
                                    torvaVexStepHandler.updateSubmitButtonData(
                                        TorvaVexSubmitState.TorvaVexSubmitButtonData(
                                            text,
                                            false,
                                            true
                                        )
                                    )
                                }
                        } else {
                            throwable.printStackTrace()
                            // Falls back to a generic server error text when the failure has no
                            // message.
                            val error = message ?: getString(R.string.error_parser_server_unknown_error)
                            showError(error)
                            // Detached before the step handler is told the request failed, so no
                            // further status for this request is handled.
                            rideRequestViewModel.rideRequestStatus.removeObserver(this)
                            torvaVexStepHandler.rideRequestFailed()
                            updatePrebookButtonVisibility(false)
                            selectedService?.torvaVexServiceConfig?.requestTitle
                                ?.let { text ->
                                    torvaVexStepHandler.updateSubmitButtonData(
                                        TorvaVexSubmitState.TorvaVexSubmitButtonData(
                                            text,
                                            false,
                                            true
                                        )
                                    )
                                }
                        }
                    },
                    {}
                )
            }
        })
    }
    //endregion
}
