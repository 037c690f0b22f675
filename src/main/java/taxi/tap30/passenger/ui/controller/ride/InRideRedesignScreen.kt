/*
 * Runs the redesigned in-ride page, where most of the sheet is drawn by Compose while the map,
 * driver row and dialogs stay on views. onViewCreated binds the map, sets the Compose hosts, wires
 * the cancel rows, and subscribes to the ride, sheet, payment, reminder, show-up and navigation
 * view models. RideBottomSheetViewModel's peek height sizes the payment container that the
 * tutorial tooltip anchors to. The public methods are called by the Compose content and the
 * handler objects built with this screen. They share rideViewModel's current state and the one
 * bottomSheetBehavior.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import app.alert.AlertDisplay
import app.di.QuateVikViewModel
import app.feedback.showup.ShowUpViewModel
import app.map4.RideMapController
import app.ride.navigation.InRideNavigationViewModel
import app.ride.paymentmethod.RidePaymentMethodViewModel
import app.safety2.SafetyScreenViewModel
import app.state.IdleState
import app.ui.binding3.DriverInfoBinding
import app.ui.binding3.ScreenInRideRedesignBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import deeplink.FragmentDestination
import extensions.dp
import home.alert.AlertDisplayImpl
import label.LabelState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.bottomsheet.RideBottomSheetViewModel
import ride.cancellation.RideCancellationReasonViewModel
import ride.news.InRideNewsItem
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.InRideNews
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tapsi.passengers.R
import tutorial.TutorialBuilder

/**
 * The in-ride screen on the screen_in_ride_redesign layout: the same ride, map and sheet as
 * [InRideLegacyScreen], with the redesigned header and sheet content.
 */
class InRideRedesignScreen : InRideScreen() {

    /**
     * This is the layout id handed to InRideScreen, and ScreenInRideRedesignBinding binds to it.
     */
    override val layoutId: Int = R.layout.screen_in_ride_redesign

    /**
     * Activity-scoped, like the safety view model below, so its state is shared with the
     * activity's other screens. The rest are scoped to this fragment.
     */
    val rideViewModel: RideViewModel by sharedViewModel()
    val cancellationViewModel: RideCancellationReasonViewModel by viewModel()
    val quateVikViewModel: QuateVikViewModel by viewModel()
    val showUpViewModel: ShowUpViewModel by viewModel()
    val ridePaymentMethodViewModel: RidePaymentMethodViewModel by viewModel()
    private val inRideNavigationViewModel: InRideNavigationViewModel by viewModel()
    private val safetyScreenViewModel: SafetyScreenViewModel by sharedViewModel()
    private val bottomSheetViewModel: RideBottomSheetViewModel by viewModel()

    val rideMapController: RideMapController by lazy { get<RideMapController>() }
    val alertDisplay: AlertDisplay = AlertDisplayImpl()

    /**
     * Bound on first access to requireView(), so read it only once the view exists.
     */
    val viewBinding: ScreenInRideRedesignBinding by lazy { ScreenInRideRedesignBinding.bind(requireView()) }
    val driverInfoBinding: DriverInfoBinding get() = viewBinding.bottomSheet.driverInfo
    val inRideStatusMessageContainer: View get() = viewBinding.header.inRideStatusMessageContainer
    /**
     * The new-message view inside the driver row's chat section.
     */
    val chatPreview: View get() = driverInfoBinding.chatNewMessageView.root
    /**
     * BottomSheetBehavior.from throws when the sheet layout's params carry no BottomSheetBehavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from<View>(viewBinding.inRideBottomSheetLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller gets its map view before setUpRideMap hands it to the map and before any
        // state can move it.
        rideMapController.initializeView(viewBinding.inRideMapLayout)
        setUpRideMap(rideMapController)
        viewBinding.header.inRideMenuIcon.setOnClickListener { MenuOpener(this)() }
        viewBinding.linePriceLayout.lineInfoButton.setOnClickListener { showLinePriceInfo() }
        // The top navigation and the alert content share one host and are drawn in that order. The
        // sheet's content has a host of its own below.
        viewBinding.originComposableView.setContent { TopNavigationContent(this)(); ShowAlertContent(this)() }
        viewBinding.composeContainer.setContent { InRideContentComposable(this)() }
        // One listener instance serves both cancel rows.
        CancelRideClickListener(cancellationViewModel).let {
            driverInfoBinding.driverInfoCancelRideLayout.setOnClickListener(it)
            driverInfoBinding.newDriverInfoCancelRideLayout.setOnClickListener(it)
        }
        cancellationViewModel.getCancellationReasonAction.observe(viewLifecycleOwner, CancellationReasonsHandler(this, rideViewModel))
        // Posted so it runs after the first layout pass, once sizes are known.
        view.post(RedesignPageDimensionsUpdater(view, this))
        // Every state runs all the steps below in order. The ride steps run only while an active
        // ride is loaded.
        rideViewModel.subscribeOnView { state ->
            state.mapConfig.data?.let(rideMapController::mapConfigUpdated)
            state.activeRide.data?.let { ride ->
                refreshDriverMarker(ride)
                // The safety status, or IdleStatus when there is none, is passed with the ride to
                // CancelRideVisibilityUpdater.
                CancelRideVisibilityUpdater(safetyScreenViewModel.currentStatus, this)(ride)
                // The handler returns unless the intro is due, so it shows once per ride.
                HearingImpairedDriverHandler(this, rideViewModel)(ride)
            }
            state.mapLabel.data?.let { ShowRideDetails(this, state)(it) }
            // Runs even without a finalization time, and then receives null.
            ShowRideMessage(this, state)(state.lineFinalizationTime.data)
            showLinePriceFinalization(rideViewModel)
            showForwardDispatch(rideViewModel, state.forwardDispatchDialogState)
            // Only the first pending tutorial is shown, anchored on the payment container.
            state.tutorials.firstOrNull()?.let { tutorial ->
                viewBinding.inRideTooltip.show(viewBinding.inRidePaymentContainer, TutorialBuilder(TutorialHintInitializer(tutorial, this)))
            }
        }
        // The tutorial's target, and the map's buttons above it, follow the Compose sheet's height (the same view model).
        bottomSheetViewModel.subscribeOnView { state ->
            if (state.bottomSheetPeekHeight > 0) viewBinding.inRidePaymentContainer.updateLayoutParams { height = state.bottomSheetPeekHeight.dp }
        }
        // Any payment-method change that is not IdleState goes to StateClearedHandler.
        ridePaymentMethodViewModel.subscribeOnView { state ->
            if (state.changedPaymentMethod !is IdleState) StateClearedHandler(this)(Unit)
        }
        // Loads the share text as the page opens (not sharing it): the sheet's share row shares it when tapped.
        quateVikViewModel.subscribeOnView { }
        // The trusted contacts' reminder button, shown while the passenger has reminders that apply now.
        SharedRideViewModelProvider(this, null, null).inRideQuateVikReminderViewModel().subscribeOnView { state -> state.quateVikReminders.data?.let(ShareReminderListener(this)) }
        showUpViewModel.subscribeOnView(ShowUpStateObserver)
        // InRideNavigationHandler leaves the page and then tells the view model its navigation is
        // completed.
        inRideNavigationViewModel.subscribeOnView(InRideNavigationHandler(this, inRideNavigationViewModel))
        // The anonymous call observers dial the driver once the view model answers a call tap.
        observeAnonymousCall(rideViewModel)
    }

    /**
     * Unlike the legacy screen's showRide, this touches only the map.
     */
    fun refreshDriverMarker(ride: Ride) {
        rideMapController.updateMap(ride, rideViewModel.currentState.rideExtraInfo.data, 0, rideViewModel.currentState.driverMarkerUrl.data) {}
    }

    /**
     * The ride may be null here and is passed on as it is.
     */
    fun showMapLabel(labelState: LabelState, ride: Ride?) = rideMapController.showMapLabel(labelState, ride)

    fun updateLinePrice(linePrice: String?, state: RideViewModel.RideViewModelStateModel) =
        showLinePrice(viewBinding.linePriceLayout.root, viewBinding.linePriceLayout.lineFinalizationTimeView, linePrice, state)

    /**
     * The reminder section shows only for a non-empty list.
     */
    fun setQuateVikReminderVisibility(reminders: List<QuateVikReminder>) =
        viewBinding.bottomSheetRelated.showQuateVikReminders(reminders)

    /**
     * The news title shows only when the list is non-empty.
     */
    fun setInRideNews(newsItem: InRideNewsItem, newsList: List<InRideNews>) = viewBinding.bottomSheet.showNews(newsItem, newsList)

    fun shareText(text: String) = startShareChooser(text)

    /**
     * Shares the referral's passenger message through the system chooser.
     */
    fun applyReferral(referral: Referral) {
        shareText(referral.passengerShareMessage)
    }

    /**
     * Opens the settings page for the active ride, and returns without effect while none is
     * loaded.
     */
    fun showFeatureFragment() {
        val ride = rideViewModel.currentState.activeRide.data ?: return
        FragmentActivity.showFragment(requireActivity(), FragmentDestination.InRideEdit(ride))
    }

    /**
     * A hearing-impaired driver with a phone number gets the message sheet. Any other case goes
     * through the view model's anonymous call.
     */
    fun onCallDriverClicked() = callDriverClicked(rideViewModel)

    /**
     * Collapses the sheet and also resets the map's padding. collapseSheet does only the first of
     * these.
     */
    fun resetPanel() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        rideMapController.resetPadding()
    }

    fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun hideBottomSheet() {
        // isHideable is set first, because the behavior will not take STATE_HIDDEN while the sheet
        // is not hideable.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
