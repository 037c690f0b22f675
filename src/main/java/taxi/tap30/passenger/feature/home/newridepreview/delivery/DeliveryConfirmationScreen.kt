/*
 * Hosts a Compose confirmation form for a delivery ride and routes every user edit into
 * peykRideConfirmationViewModel, whose state both fills the form and carries the request status.
 * Submitting builds request info from that view model and hands it to
 * rideRequestViewModel.requestRide. The resulting status LiveData is fed back into
 * peykRideConfirmationViewModel, and the form receives it as rideRequestState. Pause and resume
 * report a paused flag to the shared TorvaVexViewModel, and each successful torvaVex emission
 * re-selects the current service.
 */
package taxi.tap30.passenger.feature.home.newridepreview.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.compose.state
import app.state.Success
import mapper.toRideRequestData
import app.passenger.ride.BrateNorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payer.PeykRequestConfirmation
import app.resources7.LayoutIds
import torvavex.TorvaVexViewModel
import app.torvavex.RideRequestViewModel
import app.util2.hideKeyboard
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.feature.home.newridepreview.PeykRideConfirmationViewModel
import app.ui.theme.PassengerTheme

/**
 * The view is a ComposeView built in onCreateView, so all form interaction lives in the
 * PeykRequestConfirmation callbacks.
 */
class DeliveryConfirmationScreen :
    BaseFragment() {

    private val rideRequestViewModel: RideRequestViewModel by viewModel()

    /**
     * Obtained with sharedViewModel, so this instance is shared with other fragments of the same
     * activity rather than owned by this screen.
     */
    private val torvaVexViewModel: TorvaVexViewModel by sharedViewModel()

    private val peykRideConfirmationViewModel: PeykRideConfirmationViewModel by viewModel()

    /**
     * Resolved lazily by Koin on first use, which is inside the submit callback.
     */
    private val brateNorNavigator: BrateNorNavigator by inject()

    override val layoutId = LayoutIds.screen_loyalty_faq

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // peykRequestData and rideRequestState are both taken from
        // peykRideConfirmationViewModel.state().value.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {

                    // Boolean callbacks map true to SENDER or CREDIT and false to RECEIVER or
                    // CASH.
                    PeykRequestConfirmation(
                        peykRequestData = toRideRequestData(
                            peykRideConfirmationViewModel.state().value
                        ) ,
                        onReturnSwitched = {
                            peykRideConfirmationViewModel.hasReturnUpdated(it)
                        },
                        onPayerSwitched = {
                            peykRideConfirmationViewModel.payerUpdated(if (it) Payer.SENDER else Payer.RECEIVER)
                        },
                        onOnlinePaymentSwitched = {
                            peykRideConfirmationViewModel.paymentMethodUpdatedByUser(
                                if (it) PaymentType.CREDIT else PaymentType.CASH
                            )
                        },
                        updateWaitingTime = {
                            peykRideConfirmationViewModel.adjustWaitingTime(it)
                        },
                        onDescriptionChanged = {
                            peykRideConfirmationViewModel.descriptionUpdated(it)
                        },
                        onRequestClicked = {
                            requireActivity().hideKeyboard()

                            peykRideConfirmationViewModel.getRideRequestInfo()?.let {

                                // Runs only when getRideRequestInfo returns non-null; on null the
                                // keyboard is still hidden but no request is sent.
                                // checkSsnAuthorization falls back to false whenever
                                // selectedTorvaVexService or its torvaVexService is null; for
                                // example, with no selected service nothing is dereferenced and
                                // false is passed.
                                rideRequestViewModel.requestRide(
                                    requestRideRequest = it,
                                    checkSsnAuthorization = peykRideConfirmationViewModel.currentState.selectedTorvaVexService?.torvaVexService?.isAuthenticationRequired ?: false
                                )
                            }
                        },
                        onBackPressed = {
                            findNavController().popBackStack()
                        },
                        onRequestSubmited = {
                            brateNorNavigator.openBrateNor(
                                requireActivity(),
                                ride = it,
                                -1
                            )
                        },
                        rideRequestState = peykRideConfirmationViewModel.state().value.rideRequestState,
                        Modifier
                    )
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()

        // Paired with onResume so the shared flag is true exactly between onPause and the next
        // onResume of this fragment.
        torvaVexViewModel.torvaVexScreenPaused(isPaused = true)
    }

    override fun onResume() {
        super.onResume()
        torvaVexViewModel.torvaVexScreenPaused(isPaused = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed. Each
        // status emission is copied into the confirmation state that the form reads as
        // rideRequestState.
        rideRequestViewModel.rideRequestStatus.observe(viewLifecycleOwner) { data ->
            peykRideConfirmationViewModel.updateRideRequestState(data)
        }
        // The preview's category pages are stopped under this page: as they do, each fresh preview re-selects the service.
        torvaVexViewModel.torvaVex.observe(viewLifecycleOwner) {
            // Only Success emissions act, and only when currentSelectedService is non-null;
            // loading or failed emissions leave the selection unchanged.
            if (it is Success) torvaVexViewModel.currentSelectedService?.let(torvaVexViewModel::selectedTorvaVexService)
        }

    }

}
