/*
 * Shows the cancellation reasons passed in through navigation arguments and lets the passenger
 * pick one and cancel the ride. A tap on a reason in the adapter stores it in selectedReason. The
 * cancel button then either routes to a reason-info screen, when the reason carries
 * confirmationInfo, or asks the activity-shared RideCancellationReasonViewModel to cancel. Results
 * of that request arrive through cancelRideAction, which onViewCreated observes to drive the
 * button's loading state, show errors and, on success, open ride request.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.passenger.ride.RideNavigation
import app.passenger.ride.changeGraphDestination
import app.ride.navigation2.RideDirections
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import app.ui.items.CancelRideReasonAdapter
import app.util2.setUpAsLinear
import clicks.setSafeOnClickListener
import rideusecase.RideStore
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.RecyclerItem
import ride.cancellation.CancelRideBottomSheetArgs
import ride.cancellation.EmptyContent
import ride.cancellation.RideCancellationReasonViewModel
import ride.cancellation.toViewModel
import ride.safety.InRideScreenViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import app.ui.binding3.CancelRideBinding
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.InRideScreenType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import statusbar.zero
import taxi.tapsi.passengers.R

class CancelRideBottomSheet : BaseBottomSheetDialogFragment(R.layout.controller_cancel_ride) {

    private val navArgs by navArgs<CancelRideBottomSheetArgs>()
    private val rideId by lazy { RideId(navArgs.rideId) }
    /**
     * Null when the argument is not an Array<CancellationReason>; onViewCreated then shows only
     * the header row.
     */
    private val cancellationReasons by lazy { navArgs.cancellationReasons as? Array<CancellationReason> }
    /**
     * Activity-scoped through Koin, so cancellation state is shared with other fragments of the
     * activity, while inRideScreenViewModel belongs to this fragment alone.
     */
    private val cancelRideViewModel by sharedViewModel<RideCancellationReasonViewModel>()
    private val inRideScreenViewModel by viewModel<InRideScreenViewModel>()
    private val rideStore by inject<RideStore>()

    private val viewBinding by viewBound(CancelRideBinding::bind)

    val currentRideId: String
        get() = rideId.id

    /**
     * Null until the passenger taps a reason; each tap overwrites it, so the last tap wins.
     */
    var selectedReason: CancellationReason? = null

    private val reasonsAdapter = CancelRideReasonAdapter {
        selectedReason = it
    }

    private val rideNavigator: RideNavigation by inject()

    /**
     * Does nothing when no reason is selected. A reason with confirmationInfo is not cancelled
     * here but handed to an info screen whose variant follows the in-ride screen type, Legacy or
     * Redesigned; any other reason cancels the ride at once.
     */
    private fun submitCancellation() {
        selectedReason?.takeIf { it != null }?.run {
            if (confirmationInfo != null) {
                findNavController().changeGraphDestination().navigate(
                    when (inRideScreenViewModel.currentScreenType) {
                        InRideScreenType.Legacy -> {
                            RideDirections.openCancellationRideReasonInfo(
                                rideId = currentRideId,
                                cancellationReasons = this
                            )
                        }
                        InRideScreenType.Redesigned -> {
                            RideDirections.openNewCancellationRideReasonInfo(
                                rideId = currentRideId,
                                cancellationReasons = this
                            )
                        }
                    }
                )
            } else {
                cancelRideViewModel.cancelRide(
                    rideId = rideId,
                    selectedReason = this
                )
            }
        }
    }

    private fun observeCancelRideAction() {
        // Read once when the observer is registered, not at each emission, so the success branch
        // prefills the new request from this snapshot.
        val ride = cancelRideViewModel.currentRide()
        cancelRideViewModel.cancelRideAction.observe(this, Observer {
            it ?: return@Observer

            when (it) {
                is ResultSuccess -> {
                    // The new request reuses the old origin, destinations, service, waiting time
                    // and return flag and leaves car type unset; without a snapshot, ride request
                    // opens with no deep link.
                    if (ride != null) {
                        rideNavigator.rideToRideRequest(
                            requireActivity(),
                            DeepLinkDefinition.createForTorvaVex(
                                origin = ride.origin.location.toLatLng(),
                                destinations = ride.destinations.map { it.location.toLatLng() },
                                serviceKey = ride.serviceKey,
                                carType = null,
                                waitingTime = ride.waitingTime,
                                hasReturn = ride.hasReturn
                            )
                        )
                    } else {
                        rideNavigator.rideToRideRequest(requireActivity(), null)
                    }
                }
                is ErrorState -> {
                    // Only errors with a title reach the user, but every error prints its stack
                    // trace and ends the loading state.
                    it.title?.let { errorMessage ->
                        showError(errorMessage)
                    }

                    it.throwable.printStackTrace()
                    viewBinding.buttonCancelrideCancel.showLoading(false)
                }
                is LoadingState -> {
                    viewBinding.buttonCancelrideCancel.showLoading(true)
                } else -> {
                    viewBinding.buttonCancelrideCancel.showLoading(false)
                }
            }.also {
                // Runs after every non-null emission, whatever the branch, to tell the view model
                // the action was handled.
                cancelRideViewModel.navigationCompleted()
            } ?: viewBinding.buttonCancelrideCancel.showLoading(false)
        })
    }

    /**
     * One EmptyContent row of type 1 comes first, then one row of type 2 per reason; three reasons
     * give four rows, and an empty list still gives the single header row.
     */
    private fun updateReasons(reasons: List<CancellationReason>) {
        reasonsAdapter.update(listOf(
            RecyclerItem(
                item = EmptyContent,
                itemType = 1
            )
        ) + (reasons.map {
            RecyclerItem(
                item = it.toViewModel(),
                itemType = 2
            )
        }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zero(activity)
            .darkStatusBarTint()
            .dawn()


        observeCancelRideAction()

        viewBinding.recyclerviewCancelrideQAndA.isNestedScrollingEnabled = true
        viewBinding.recyclerviewCancelrideQAndA.setUpAsLinear(adapter = reasonsAdapter)
        updateReasons(cancellationReasons?.toList() ?: listOf())

        // Closes without cancelling; the state-loss variant avoids the exception a plain dismiss
        // throws once instance state has been saved.
        viewBinding.buttonCancelrideReturn.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        viewBinding.buttonCancelrideCancel.setSafeOnClickListener {
            submitCancellation()
        }
    }
}
