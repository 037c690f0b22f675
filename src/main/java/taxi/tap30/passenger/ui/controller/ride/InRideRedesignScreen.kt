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

    override val layoutId: Int = R.layout.screen_in_ride_redesign

    val rideViewModel: RideViewModel by sharedViewModel()
    val newsDelegate: RideCancellationReasonViewModel by viewModel()
    val rideHeaderSection: QuateVikViewModel by viewModel()
    val chatNewMessage: ShowUpViewModel by viewModel()
    val tipPresenter: RidePaymentMethodViewModel by viewModel()
    private val inRideNavigationViewModel: InRideNavigationViewModel by viewModel()
    private val safetyScreenViewModel: SafetyScreenViewModel by sharedViewModel()
    private val bottomSheetViewModel: RideBottomSheetViewModel by viewModel()

    val safetyHelper: RideMapController by lazy { get<RideMapController>() }
    val sheetExpanded: AlertDisplay = AlertDisplayImpl()

    val paymentContainer: ScreenInRideRedesignBinding by lazy { ScreenInRideRedesignBinding.bind(requireView()) }
    val driverInfoBinding: DriverInfoBinding get() = paymentContainer.bottomSheet.driverInfo
    val safetyButtonMessageTextView: View get() = paymentContainer.header.inRideStatusMessageContainer
    val chatPreview: View get() = driverInfoBinding.chatNewMessageView.root
    val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from<View>(paymentContainer.inRideBottomSheetLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        safetyHelper.initializeView(paymentContainer.inRideMapLayout)
        setUpRideMap(safetyHelper)
        paymentContainer.header.inRideMenuIcon.setOnClickListener { MenuOpener(this)() }
        paymentContainer.linePriceLayout.lineInfoButton.setOnClickListener { showLinePriceInfo() }
        paymentContainer.originComposableView.setContent { TopNavigationContent(this)(); ShowAlertContent(this)() }
        paymentContainer.composeContainer.setContent { InRideContentComposable(this)() }
        CancelRideClickListener(newsDelegate).let {
            driverInfoBinding.driverInfoCancelRideLayout.setOnClickListener(it)
            driverInfoBinding.newDriverInfoCancelRideLayout.setOnClickListener(it)
        }
        newsDelegate.getCancellationReasonAction.observe(viewLifecycleOwner, CancellationReasonsHandler(this, rideViewModel))
        view.post(RedesignPageDimensionsUpdater(view, this))
        rideViewModel.subscribeOnView { state ->
            state.mapConfig.data?.let(safetyHelper::mapConfigUpdated)
            state.activeRide.data?.let { ride ->
                refreshDriverMarker(ride)
                CancelRideVisibilityUpdater(safetyScreenViewModel.currentStatus, this)(ride)
                HearingImpairedDriverHandler(this, rideViewModel)(ride)
            }
            state.mapLabel.data?.let { ShowRideDetails(this, state)(it) }
            ShowRideMessage(this, state)(state.lineFinalizationTime.data)
            showLinePriceFinalization(rideViewModel)
            showForwardDispatch(rideViewModel, state.forwardDispatchDialogState)
            state.tutorials.firstOrNull()?.let { tutorial ->
                paymentContainer.inRideTooltip.show(paymentContainer.inRidePaymentContainer, TutorialBuilder(TutorialHintInitializer(tutorial, this)))
            }
        }
        // The tutorial's target, and the map's buttons above it, follow the Compose sheet's height (the same view model).
        bottomSheetViewModel.subscribeOnView { state ->
            if (state.bottomSheetPeekHeight > 0) paymentContainer.inRidePaymentContainer.updateLayoutParams { height = state.bottomSheetPeekHeight.dp }
        }
        tipPresenter.subscribeOnView { state ->
            if (state.changedPaymentMethod !is IdleState) StateClearedHandler(this)(Unit)
        }
        // Loads the share text as the page opens (not sharing it): the sheet's share row shares it when tapped.
        rideHeaderSection.subscribeOnView { }
        // The trusted contacts' reminder button, shown while the passenger has reminders that apply now.
        SharedRideViewModelProvider(this, null, null).inRideQuateVikReminderViewModel().subscribeOnView { state -> state.quateVikReminders.data?.let(ShareReminderListener(this)) }
        chatNewMessage.subscribeOnView(ShowUpStateObserver)
        inRideNavigationViewModel.subscribeOnView(InRideNavigationHandler(this, inRideNavigationViewModel))
        observeAnonymousCall(rideViewModel)
    }

    fun refreshDriverMarker(ride: Ride) {
        safetyHelper.updateMap(ride, rideViewModel.currentState.rideExtraInfo.data, 0, rideViewModel.currentState.driverMarkerUrl.data) {}
    }

    fun updateMapLabel3(labelState: LabelState, ride: Ride?) = safetyHelper.showMapLabel(labelState, ride)

    fun updateLinePrice(linePrice: String?, state: RideViewModel.RideViewModelStateModel) =
        showLinePrice(paymentContainer.linePriceLayout.root, paymentContainer.linePriceLayout.lineFinalizationTimeView, linePrice, state)

    fun setQuateVikReminderVisibility(reminders: List<QuateVikReminder>) =
        paymentContainer.bottomSheetRelated.showQuateVikReminders(reminders)

    fun setInRideNews(newsItem: InRideNewsItem, newsList: List<InRideNews>) = paymentContainer.bottomSheet.showNews(newsItem, newsList)

    fun shareText(text: String) = startShareChooser(text)

    fun applyReferral(referral: Referral) {
        shareText(referral.passengerShareMessage)
    }

    fun showFeatureFragment() {
        val ride = rideViewModel.currentState.activeRide.data ?: return
        FragmentActivity.showFragment(requireActivity(), FragmentDestination.InRideEdit(ride))
    }

    fun onCallDriverClicked() = callDriverClicked(rideViewModel)

    fun resetPanel() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        safetyHelper.resetPadding()
    }

    fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun hideBottomSheet() {
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
