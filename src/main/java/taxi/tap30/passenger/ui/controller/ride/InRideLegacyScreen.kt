/*
 * Runs the in-ride page, with onViewCreated wiring everything in one pass. The map controller is
 * bound to the map layout and handed to the map. Click listeners and Compose hosts are set on the
 * header and the driver row. Then the screen subscribes to its view models. Each RideViewModel
 * state moves the map, fills the driver row and price, and updates the label, line price, dialogs
 * and tutorial. Other view models feed payment changes, reminders, news and leaving the page. The
 * public methods are what the handler objects, built with this screen, call back to touch its
 * views.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import app.alert.AlertDisplay
import app.compose.state
import app.di.QuateVikViewModel
import app.feedback.showup.ShowUpViewModel
import app.map4.RideMapController
import app.ride.navigation.InRideNavigationViewModel
import app.safety2.SafetyScreenViewModel
import app.ride.paymentmethod.RidePaymentMethodViewModel
import app.state.IdleState
import app.ui.binding3.DriverInfoBinding
import app.ui.binding3.InRideScreenBinding
import app.util2.toLocaleDigits
import com.google.android.material.bottomsheet.BottomSheetBehavior
import deeplink.FragmentDestination
import home.alert.AlertDisplayImpl
import label.LabelState
import org.koin.android.ext.android.get
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import passenger.preview.ButtonColors
import passenger.preview.GalrotixRideStatus
import ride.bottomsheet.RideBottomSheetViewModel
import ride.cancellation.RideCancellationReasonViewModel
import ride.news.InRideNewsItem
import ride.news.InRideNewsViewModel
import app.cyrorio.CyroRioViewModel
import taxi.tap30.passenger.ui.controller.CyroRioController
import navigation.AppNavigator
import quatevik.viewmodel.InRideQuateVikReminderViewModel
import tutorial.TutorialBuilder
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.InRideNews
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tapsi.passengers.R

/**
 * The in-ride screen on the screen_in_ride layout: the map follows the active ride, the sheet
 * holds the driver, the price, the safety and share sections and a row opening the ride's settings.
 */
class InRideLegacyScreen : InRideScreen() {

    /**
     * This is the layout id handed to InRideScreen. Every view reached through viewBinding belongs
     * to it.
     */
    override val layoutId: Int = R.layout.screen_in_ride

    /**
     * Scoped to the activity through sharedViewModel, so the ride state is shared with the
     * activity's other screens. The safety view model is shared the same way. The rest are scoped
     * to this fragment.
     */
    val rideViewModel: RideViewModel by sharedViewModel()
    val ridePaymentMethodViewModel: RidePaymentMethodViewModel by viewModel()
    private val inRideNavigationViewModel: InRideNavigationViewModel by viewModel()
    val showUpViewModel: ShowUpViewModel by viewModel()
    private val quateVikViewModel: QuateVikViewModel by viewModel()
    private val safetyScreenViewModel: SafetyScreenViewModel by sharedViewModel()
    private val cancellationViewModel: RideCancellationReasonViewModel by viewModel()
    /**
     * Created on first use, which is the news subscription in onViewCreated.
     */
    private val inRideNewsViewModel by lazy { RideHistoryViewModelProvider(this, null, null)() as InRideNewsViewModel }
    private val quateVikReminderViewModel by lazy { SharedRideStatsViewModelProvider(this, null, null)() as InRideQuateVikReminderViewModel }

    /**
     * Resolved from Koin on first use, which is at the top of onViewCreated.
     */
    val rideMapController: RideMapController by lazy { get<RideMapController>() }
    val alertDisplay: AlertDisplay = AlertDisplayImpl()

    /**
     * Lazy over requireView(), which throws before the fragment has a view, so read it only from
     * onViewCreated on. The getters below read through it on every access.
     */
    val viewBinding: InRideScreenBinding by lazy { ViewBinder(requireView()) }
    val driverInfoBinding: DriverInfoBinding get() = viewBinding.bottomSheet.driverInfo
    val inRideStatusMessageContainer: View get() = viewBinding.header.inRideStatusMessageContainer
    /**
     * BottomSheetBehavior.from throws when the sheet layout's params carry no BottomSheetBehavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from<View>(viewBinding.inRideBottomSheetLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller gets its map view first and is handed to the map next. Only after both
        // are done do the subscriptions below start moving the map.
        rideMapController.initializeView(viewBinding.inRideMapLayout)
        setUpRideMap(rideMapController)
        viewBinding.header.inRideMenuIcon.setOnClickListener { MenuOpenAction(this)() }
        viewBinding.linePriceLayout.lineInfoButton.setOnClickListener { showLinePriceInfo() }
        // One Compose host draws both the top bar and the alert content, in that order.
        viewBinding.originComposableView.setContent { TopBarComposable(this)(); AlertContent(this)() }
        // One listener instance serves both the old and the new cancel rows, so a tap on either
        // loads the reasons and logs the tap once.
        CancelRideClickListener(cancellationViewModel).let {
            driverInfoBinding.driverInfoCancelRideLayout.setOnClickListener(it)
            driverInfoBinding.newDriverInfoCancelRideLayout.setOnClickListener(it)
        }
        driverInfoBinding.driverInfoChatDriverText.setText(R.string.chat_with_driver)
        driverInfoBinding.driverInfoCallDriverText.setText(R.string.call_driver)
        // Chat and call also share one listener each between the old and the new rows.
        View.OnClickListener { openDriverChat(rideViewModel) }.let {
            driverInfoBinding.driverInfoChatDriverLayout.setOnClickListener(it)
            driverInfoBinding.newDriverInfoChatDriverLayout.setOnClickListener(it)
        }
        View.OnClickListener { callDriverClicked(rideViewModel) }.let {
            driverInfoBinding.driverInfoCallDriverLayout.setOnClickListener(it)
            driverInfoBinding.newDriverInfoCallDriverLayout.setOnClickListener(it)
        }
        // The settings row opens the active ride's settings, as the redesigned page's rows do.
        driverInfoBinding.showSettingsLayout.setOnClickListener {
            // Does nothing while no active ride is loaded.
            rideViewModel.currentState.activeRide.data?.let { FragmentActivity.showFragment(requireActivity(), FragmentDestination.InRideEdit(it)) }
        }
        viewBinding.bottomSheetRelated.inRideQuateVikCardContainer.setOnClickListener {
            // Tapping the card hands the text state loaded by the quateVikViewModel subscription
            // below to QuateVikTextListener.
            quateVikViewModel.currentState.quateVikText.onLoad(QuateVikTextListener(this))
        }
        // The ride's status as the redesigned sheet words it.
        viewBinding.header.inRideTopView.setContent {
            // Nothing is drawn in the header while rideStatusOptions is null.
            getViewModel<RideBottomSheetViewModel>().state().value.rideStatusOptions?.let {
                GalrotixRideStatus(it.title, it.description, ButtonColors.SurfaceStyle, null, it.imageConfig)
            }
        }
        // The reasons loaded by the cancel tap arrive here. The observer is tied to
        // viewLifecycleOwner, so it stops when the view goes.
        cancellationViewModel.getCancellationReasonAction.observe(viewLifecycleOwner, CancellationReasonsHandler(this, rideViewModel))
        // Posted so it runs after the first layout pass, once the views have been measured.
        view.post(PageDimensionsRunnable(view, this))
        // Every state runs all the steps below in order, and each step guards its own nulls. A
        // state without an active ride still updates the label, line price, dialogs and tutorial.
        rideViewModel.subscribeOnView { state ->
            state.mapConfig.data?.let(rideMapController::mapConfigUpdated)
            state.activeRide.data?.let {
                showRide(it)
                // Runs for every state that has a ride. The handler returns unless the view model
                // says the intro is due, so the intro shows once per ride.
                HearingImpairedDriverHandler(this, rideViewModel)(it)
            }
            state.mapLabel.data?.let { LabelStateHandler(this, state)(it) }
            // Runs even when there is no finalization time, and the handler then receives null.
            LinePriceHandler(this, state)(state.lineFinalizationTime.data)
            showLinePriceFinalization(rideViewModel)
            showForwardDispatch(rideViewModel, state.forwardDispatchDialogState)
            // Only the first pending tutorial is shown for each state, anchored on the payment
            // container.
            state.tutorials.firstOrNull()?.let { tutorial ->
                viewBinding.inRideTooltip.show(viewBinding.inRidePaymentContainer, TutorialBuilder(TutorialHintBuilder(tutorial, this)))
            }
        }
        // Any payment-method change that is not IdleState goes to ViewStateClearedListener with
        // this screen.
        ridePaymentMethodViewModel.subscribeOnView { state ->
            if (state.changedPaymentMethod !is IdleState) ViewStateClearedListener(this)(Unit)
        }
        // Loads the share text as the page opens, not sharing it: the share card shares it when tapped.
        quateVikViewModel.subscribeOnView { }
        // The trusted contacts' reminder button, shown while the passenger has reminders that apply now.
        quateVikReminderViewModel.subscribeOnView { state -> state.quateVikReminders.data?.let { ShareRemindersListener(this)(it.toMutableList()) } }
        showUpViewModel.subscribeOnView(ShowUpStateObserver)
        // The ride's news, each opening its link when tapped.
        val newsItem = InRideNewsItem { link -> get<AppNavigator>().openUrl(requireContext(), link) }
        inRideNewsViewModel.subscribeOnView { state -> state.inRideNews.data?.let(NewsListConsumer(this, newsItem)) }
        // The referral offer's button in the sheet, opening the referral page.
        CyroRioController(viewBinding.bottomSheet.inRideCyroRioSection, PaymentViewModelProvider(this, null, null)() as CyroRioViewModel, viewLifecycleOwner, requireActivity())
        // InRideNavigationHandler leaves the page and tells the view model each time its
        // navigation is completed.
        inRideNavigationViewModel.subscribeOnView(InRideNavigationHandler(this, inRideNavigationViewModel))
        // Registers the observers that dial the driver. The call rows only ask the view model, and
        // these observers act on its answer.
        observeAnonymousCall(rideViewModel)
    }

    /**
     * Called for each state that has an active ride.
     */
    fun showRide(ride: Ride) {
        // The extra info and the marker URL come from the current state and may have no data.
        rideMapController.updateMap(ride, rideViewModel.currentState.rideExtraInfo.data, 0, rideViewModel.currentState.driverMarkerUrl.data) {}
        // The safety status falls back to IdleStatus while the safety view model holds none.
        RideVisibilityUpdater(safetyScreenViewModel.currentStatus, this)(ride)
        // With no driver assigned, the driver row keeps what it showed before.
        ride.driver?.let(driverInfoBinding::showDriver)
        // Shows the passenger's share in locale digits.
        viewBinding.priceTextView.text = ride.passengerShare.toLocaleDigits(true)
    }

    fun showMapLabel(labelState: LabelState, ride: Ride) = rideMapController.showMapLabel(labelState, ride)

    /**
     * The layout shows unless the state's line price state is NoLine. A null time leaves the
     * countdown text unchanged.
     */
    fun bindLinePrice(linePrice: String?, state: RideViewModel.RideViewModelStateModel) =
        showLinePrice(viewBinding.linePriceLayout.root, viewBinding.linePriceLayout.lineFinalizationTimeView, linePrice, state)

    /**
     * The reminder section is visible only for a non-empty list.
     */
    fun updateQuateVikReminderVisibility(reminders: MutableList<QuateVikReminder>) =
        viewBinding.bottomSheetRelated.showQuateVikReminders(reminders)

    /**
     * The title shows only when there is news, and the adapter is attached again before it is
     * given the list.
     */
    fun showNewsList(newsItem: InRideNewsItem, newsList: List<InRideNews>) = viewBinding.bottomSheet.showNews(newsItem, newsList)

    /**
     * Opens the system share chooser with the text sent as plain text.
     */
    fun quateVik(quateVikText: String) = startShareChooser(quateVikText)

    fun showReferral(referral: Referral) {
        // Shares the referral's passenger message the same way.
        quateVik(referral.passengerShareMessage)
    }

    fun closeScreen() {
        // Leaves as a back press would. Nothing happens once the fragment is detached, because
        // activity is then null.
        activity?.onBackPressed()
    }
}
