/*
 * Drives the ride preview screen: it passes the route arguments to TorvaVexViewModel, shows the
 * preview's loading, error or loaded state, and turns clicks on the submit, prebook, surge,
 * discount and map controls into navigation. The step flow held by torvaVexNavigation steers the
 * ride request: a submit click asks it for the next step, navigateToStep and two step observers
 * act on that step, and RidePaymentState starts requestRide. Submit button data is published
 * through torvaVexNavigation.updateSubmitButtonData and drawn in onSubmitButtonUpdated from
 * submitButtonUpdates. Bottom layout size changes travel through searchIdFlow to updateMapPadding,
 * which keeps the map clear of the header and the bottom card.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import analytics2.log
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.animation.doOnEnd
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import feature.profile.ssn.SsnAuthorizer
import extensions.dp
import app.feature.FeatureFlags
import app.feature.isFeatureEnabled
import deeplink.FragmentDestination
import app.resources7.PeykRequestFlowViewModel
import taxi.tap30.passenger.feature.home.R
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state.Fail
import app.state.Success
import app.state.Loading
import app.state.IdleState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.prebook.PreBookViewModel
import garnorel.TorvaVexSheetViewModel
import garnorel.TorvaVexAnalytics
import garnorel.TorvaVexScreenArgs
import garnorel.RideNavDirections
import garnorel.TorvaVexService
import garnorel.TorvaVexNavigation as TorvaVexServiceDirections
import garnorel.TorvaVexLormeTro
import torvavex.TorvaVexViewModel
import torvavex.editDestinationCapsuleEvent
import torvavex.editOriginCapsuleEvent
import app.analytics3.clickOnEditDestination
import app.analytics3.clickOnEditOrigin
import app.analytics3.connectionErrorViewEvent
import app.torvavex.error.TorvaVexErrorContent
import app.torvavex.error.TorvaVexException
import app.passenger.ride.BrateNorNavigator
import app.passenger.ride.ChatNavigator
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation
import app.passenger.ride.TorvaVexSubmitState
import app.torvavex.RideRequestViewModel
import app.torvavex.UnauthorizedException
import clicks.setSafeOnClickListener
import settinganalytics.torvaVexVoucher
import settinganalytics.rideSettingClick
import statusbar.SystemBarTint
import surge.PriceChangeResponse
import surge.SurgePriceChangeResult
import surge.SurgePricingInfo
import surge.SurgePricingViewModel
import surge.toSurgePriceChangeRequestNto
import surge.toSurgePricingNto
import app.home.surprise2.TorvaVexLormeTroViewModel
import app.obtelio.NavRoute
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TorvaVexPresentationType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.TorvaVexBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import app.ui.theme.PassengerTheme
import app.util2.fadeInAndVisible
import app.util2.fadeOutAndGone
import app.util2.hideKeyboard
import app.util2.makeCompatible
import app.util2.mediumFont
import app.util2.slideDownAndGone
import app.util2.slideUpAndVisible
import app.ui.input.gone
import app.ui.input.visible

/**
 * This is TorvaVexScreen class that show all screen for ride preview
 */
class TorvaVexScreen : BaseFragment() {
    /**
     * Last top and bottom padding handed to the map; updateMapPadding skips the map when both
     * match. The computed height is never below 330.dp plus 28.dp, so the first call after these
     * zero starting values always reaches the map.
     */
    var lastMapTop: Int = 0
    var lastMapHeight: Int = 0

    /**
     * Controller of the nested service category host, assigned in onViewInitialized;
     * navigateToStep and the prebook branch both read it, so they need that assignment to have
     * happened first.
     */
    lateinit var serviceCategoryNavController: NavController

    val torvaVexViewModel: TorvaVexViewModel by sharedViewModel()

    val args: TorvaVexScreenArgs by navArgs()

    override var drawerState: DrawerState = DrawerState.Locked

    val brateNorNavigator: BrateNorNavigator by inject()
    val torvaVexNavigation: TorvaVexNavigation by inject()
    val lormeTroViewModel: TorvaVexLormeTroViewModel by inject()
    val prebookViewModel: PreBookViewModel by sharedViewModel()
    val fragmentNavigator: ChatNavigator by inject()
    val bottomSheetViewModel: TorvaVexSheetViewModel by sharedViewModel()
    val screenDependency: SsnAuthorizer by inject()
    val mapState: HomeMapState by sharedViewModel()
    val surgePricingViewModel: SurgePricingViewModel by inject()

    /**
     * Set to a fresh random id on each bottom layout size change while the sheet is not expanded.
     * A StateFlow drops a value equal to its current one, so a new id makes every change reach
     * setUpBottomSheetStateFlow. Its starting value makes the collector compute the padding once
     * as soon as it starts.
     */
    val searchIdFlow = MutableStateFlow("initial")

    val deliveryReceiverViewModel: PeykRequestFlowViewModel by inject()

    val viewBinding: TorvaVexBinding by viewBound(TorvaVexBinding::bind)

    /**
     * Compose state read by composables that receive this screen. It is set through
     * navigateToLormeTro.
     */
    var lormeTroMessage = mutableStateOf<String?>(null)
    /**
     * Flipped rather than set by navigateToLormeTro. Compose's default state policy ignores a
     * write of an equal value, so the flip lets readers see a change even when lormeTroMessage
     * receives the same route again.
     */
    var discountState = mutableStateOf(false)

    /**
     * Lowercases the enum name of the current app service type with the root locale, so the result
     * does not depend on the device language; a type named Cab gives "cab". It is passed along
     * with the gateway error click logging.
     */
    fun serviceTypeName(): String {
        return torvaVexViewModel.currentState.appServiceType.name.lowercase(Locale.ROOT)
    }

    override val layoutId: Int = R.layout.screen_ride_preview

    /** The view lifecycle owner that the surprise state is observed with, so it is observed once per view. */
    private var lormeTroObserverOwner: LifecycleOwner? = null

    /** Made again (a turn) over the preview its view model still holds: the route and the service picked stay. */
    private var madeAgain = false

    /**
     * Order matters in this setup. madeAgain is read before anything else, the loading state is
     * shown before the preview observer is added, the map handler is first built when its location
     * listener is set, and the map screen state is applied last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // True only when there is saved state and the view model still holds request params, so
        // the view is being rebuilt over a preview already in memory; onViewInitialized then keeps
        // those params instead of passing args.param again.
        madeAgain = savedInstanceState != null && torvaVexViewModel.currentParams() != null
        super.onViewCreated(view, savedInstanceState)

        setupFonts()
        viewBinding.fragmentTorvaVexWidgetSetting.visibility = View.GONE
        viewBinding.torvaVexOptions.setContent {
            PassengerTheme {
                TorvaVexClassicOptions(screen = this@TorvaVexScreen)
            }
        }
        // Each surge pricing state refreshes the surge capsule, and a null info hides it.
        subscribeOnView(surgePricingViewModel) { updateSurgeCapsule(it.surgePricingInfo) }

        // A lazy local: the handler is created on first use, which is the location listener below,
        // and the same instance then goes to initMapHandler and setUpBottomSheetStateFlow.
        val torvaVexMapHandler by lazy {
            TorvaVexMapHandler(
                requireContext(),
                viewLifecycleOwner,
                mapState,
                LocationPairsProvider(this),
            )
        }

        // On every emission the current selection is handled again (submit button, important
        // surge, welcome page), and the prebook button is shown when that service allows
        // prebooking.
        torvaVexViewModel.observe(viewLifecycleOwner) {
            torvaVexViewModel.currentSelectedService?.let {
                onServiceSelected(it)
            }
            updatePrebookButtonVisibility(false)
        }
        viewBinding.rideRequestButton.setOnClickListener {
            torvaVexNavigation.submitButtonClicked()
        }
        viewBinding.torvaVexPrebookButton.setOnClickListener {
            log(TorvaVexAnalytics.prebookSelect)
            // The answer arrives through isPrebookAvailableLiveEvent below, and the button shows
            // its loader while that event is Loading.
            prebookViewModel.checkAvailablePrebook()
        }
        val prebookAvailableLiveEvent = prebookViewModel.isPrebookAvailableLiveEvent
        // Success carries whether the passenger already has a prebooked ride. True shows a toast
        // and opens the prebooked rides list. False opens the prebook page in the nested graph
        // with the preview's origin, its destinations as an array and the selected service key.
        prebookAvailableLiveEvent.observe(viewLifecycleOwner) { loadable ->
            when (loadable) {
                is Success -> {
                    viewBinding.torvaVexPrebookButton.showLoading(false)
                    if (loadable.data) {
                        Toast.makeText(requireContext(), R.string.already_have_prebook, Toast.LENGTH_LONG).show()
                        fragmentNavigator.showFragment(requireActivity(), FragmentDestination.PrebookedRides)
                    } else {
                        // The !! reads expect the preview to be a Success with data, and a service
                        // to be selected, at the moment the answer arrives.
                        serviceCategoryNavController.navigate(
                            TorvaVexServiceDirections.actionToPreBook(
                                torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.origin,
                                torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.destinations.toTypedArray(),
                                1,
                                torvaVexViewModel.currentSelectedService!!.key.value
                            )
                        )
                    }
                    prebookViewModel.clearIsPrebookAvailableInfo()
                }

                is Fail -> {
                    viewBinding.torvaVexPrebookButton.showLoading(false)
                    // A failure without a title falls back to the generic unknown error text.
                    showError(loadable.title ?: getString(R.string.unknown_error))
                }

                Loading -> viewBinding.torvaVexPrebookButton.showLoading(true)

                IdleState -> viewBinding.torvaVexPrebookButton.showLoading(false)

                else -> Unit
            }
        }
        // The handler's Boolean result is true only when navigateToStep handled the next step.
        // Nothing happens without a selected service, or when the current step is outside null,
        // Initial, RequestRide, ServiceSelection, ServiceTransition and Guide. The prebook date
        // step (RideCompletedState) is the prebook page's own: its click submits the date.
        TorvaVexButtonHandler(
            torvaVexNavigation, viewLifecycleOwner
        ).setOnClickListener { step ->
            if (torvaVexViewModel.currentSelectedService != null && (
                    step == null || isSubmittableStep(step)
                        || step == RideScreenState.RideSearchingState
                        || step == RideScreenState.RideDriverArrivedState)
            ) {
                requireActivity().hideKeyboard()
                // The next step is computed from the selected service's Nto. navigateToStep
                // returns false for steps it does not act on, and that value becomes the handler's
                // result.
                navigateToStep(
                    torvaVexNavigation.getNextStep(
                        torvaVexViewModel.currentSelectedService!!.toNto()
                    )
                )
            } else {
                false
            }
        }
        // The current button state is published before observeSubmitButton subscribes to the
        // updates that draw the button.
        updateSubmitButton()
        observeSubmitButton()
        viewBinding.torvaVexHeaderBackButton.root.setOnClickListener {
            activity?.onBackPressed()
        }

        // Starts collecting the step flow for handleNavigationStep; the LiveData observer further
        // down is a second consumer of the same flow.
        updateBasedOnNavigationFlow()
        // The screen opens in its loading state, and the preview observer below replaces it once a
        // result arrives.
        showTorvaVexLoading()
        // Preview updates are acted on only during the ServiceSelection step. On other steps they
        // are ignored. A Failed result must carry a TorvaVexException, or the cast throws.
        // NotLoaded is handled like a loaded preview.
        torvaVexViewModel.torvaVex.observe(viewLifecycleOwner) { loadable ->
            if (torvaVexNavigation.currentStep() == RideScreenState.RideIdleState) {
                // The step check compares against RideIdleState, so preview updates that arrive on
                // any later step leave the screen as it is.
                when (loadable) {
                    is Success -> {
                        // The badges show the number of destinations, whether there is a return
                        // trip and the waiting time of the loaded preview.
                        viewBinding.fragmentTorvaVexWidgetSetting.setBadgeForOption(
                            loadable.data.torvaVexData.torvaVex.destinations.size,
                            loadable.data.torvaVexData.torvaVex.hasReturn,
                            loadable.data.torvaVexData.torvaVex.waitingTime
                        )
                        onTorvaVexLoaded()
                        // The LormeTro observer is attached only after a loaded preview and only
                        // while the feature flag is on; observeLormeTro itself keeps it from being
                        // added twice for one view.
                        if (isFeatureEnabled(FeatureFlags.lormeTro)) {
                            observeLormeTro()
                        }
                    }

                    Loading -> showTorvaVexLoading()

                    is Fail -> showTorvaVexError(loadable.throwble as TorvaVexException)

                    else -> onTorvaVexLoaded()
                }
            }
        }

        viewBinding.fragmentTorvaVexWidgetSetting.setOnOptionClickListener {
            onSettingOptionClicked()
        }

        viewBinding.fragmentTorvaVexWidgetSetting.setOnDiscountClickListener {
            onDiscountClicked()
        }

        // Bound to the view lifecycle. RidePaymentState refreshes the button and sends the ride
        // request. RideDriverArrivedState marks the guide as seen and opens it with true, where
        // navigateToStep opens the same guide with false.
        torvaVexNavigation.torvaVexNavigationStepFlow.asLiveData()
            .observe(viewLifecycleOwner) { step ->
                if (step is RideScreenState.RidePaymentState) {
                    updateSubmitButton()
                    requestRide()
                }
                if (step is RideScreenState.RideDriverArrivedState) {
                    // The selected service is read with !! here, so this step expects one to be
                    // selected.
                    torvaVexNavigation.getNextStep(torvaVexViewModel.currentSelectedService!!.toNto())
                    torvaVexViewModel.currentSelectedService?.let {
                        torvaVexViewModel.markGuideAsSeen(it)
                    }
                    findNavController().navigate(RideNavDirections.actionToGuide(true))
                }
            }

        // Acts only once the preview is a Success. A tapped point equal to the origin edits the
        // origin. Any other point must match one of the route's destinations to edit that
        // destination, and an unmatched point is ignored. Analytics events are logged before and
        // after each edit call.
        torvaVexMapHandler.setOnLocationClickListener { location ->
            if (torvaVexViewModel.torvaVex.value is Success) {
                if (location.latlng != args.param.origin.toLatLng()) {
                    val coordinates = args.param.destinations.firstOrNull {
                        it.toLatLng() == location.latlng
                    }
                    if (coordinates != null) {
                        log(clickOnEditDestination)
                        editDestination(coordinates)
                        log(editDestinationCapsuleEvent)
                    }
                    return@setOnLocationClickListener
                }
                log(clickOnEditOrigin)
                editOrigin()
                log(editOriginCapsuleEvent)
            }
        }

        // The handler is initialized, and its padding and color observers are added, before the
        // bottom layout and bottom sheet listeners start asking for padding.
        initMapHandler(torvaVexMapHandler)
        observeBottomLayout(viewLifecycleOwner)
        setUpBottomSheetStateFlow(torvaVexMapHandler)
        setupBottomCardShape()

        // Switches the shared map to this screen's state as the last setup step.
        mapState.applyState { HomeMapState.HomeMapScreen.TorvaVex }
    }

    /**
     * Resets the shared bottom sheet state, passes the route params unless the view is rebuilt
     * over params the view model already holds, and builds the nested service category graph.
     */
    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)

        bottomSheetViewModel.reset()

        // Pass ride params to ride preview view model.
        if (!madeAgain) torvaVexViewModel.setRequestParams(args.param)

        // The cast expects the container in this layout to be a NavHostFragment.
        val torvaVexServiceNavHost =
            childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment
        serviceCategoryNavController = torvaVexServiceNavHost.navController

        val navInflater = serviceCategoryNavController.navInflater
        val inflatedGraph = navInflater.inflate(R.navigation.ride_preview_nav_graph)
        val startDestinationId =
            if (torvaVexViewModel.torvaVexPresentationType == TorvaVexPresentationType.VERTICAL) {
                R.id.ride_preview_service_vertical_category_view
            } else {
                R.id.ride_preview_service_horizontal_category_view
            }
        // The start destination is set on the inflated graph before assignment, because assigning
        // a graph to a NavController navigates to its start destination. Vertical presentation
        // starts on the vertical category list, and any other type starts on the horizontal one.
        inflatedGraph.setStartDestination(startDestinationId)
        serviceCategoryNavController.graph = inflatedGraph
    }

    /**
     * Back always leaves for destination selection. For a delivery the receiver flow is told
     * first; then this screen is popped and destination selection opens with the same origin, no
     * destinations and the camera on the first destination. Returns true in every case.
     */
    override fun onBackPressed(): Boolean {
        backToReceiverIfDelivery()
        findNavController().popBackStack()

        // first() expects args.param to hold at least one destination; the waiting time and the
        // return flag are carried over unchanged.
        val destinationScreenParams = DestinationScreenParams(
            origin = args.param.origin,
            destinations = emptyList(),
            cameraCenter = args.param.destinations.first(),
            waitingTime = args.param.waitingTime,
            hasReturn = args.param.hasReturn
        )

        // The newOrigin flag picks the new destination selection screen over the old one, and both
        // receive the same params.
        findNavController().navigate(
            if (FeatureFlags.newOrigin.enabled) {
                RideNavDirections.actionGlobalNewDestinationSelectionView(
                    null, null, null, destinationScreenParams
                )
            } else {
                RideNavDirections.actionGlobalDestinationSelectionView(
                    null, null, null, destinationScreenParams
                )
            }
        )

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The paused flag follows the fragment's pause and resume callbacks, and onResume clears
        // it again.
        torvaVexViewModel.torvaVexScreenPaused(true)
    }

    override fun onResume() {
        super.onResume()
        torvaVexViewModel.torvaVexScreenPaused(false)
    }

    /**
     * A surge price change request answered with a PriceChangeResponse shows the success toast and
     * counts as handled; any other pair goes to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return when {
            request is SurgePriceChangeResult &&
                    result is PriceChangeResponse ->
                showSuccessSurgePriceChangeToast(result).let { true }

            else -> super.onResultProvided(request, result)
        }
    }

    fun editDestination(coordinates: Coordinates) {
        // NavController.navigate throws IllegalArgumentException when the current destination has
        // no such action; it is caught and printed, and the screen stays where it is.
        try {
            findNavController().navigate(RideNavDirections.actionToSettingOption())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun editOrigin() {
        // Uses the same navigation and the same exception handling as editDestination.
        try {
            findNavController().navigate(RideNavDirections.actionToSettingOption())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the surge capsule for the given surge pricing info, or hides it when there is none.
     */
    fun updateSurgeCapsule(surgePricingInfo: SurgePricingInfo?) {
        if (surgePricingInfo != null) {
            viewBinding.surgeCardView.setOnClickListener { onSurgePriceClick(surgePricingInfo) }
            viewBinding.torvaVexSurgeTitle.text = surgePricingInfo.title
            // A non-null probablePriceChange selects the not-deterministic icon, and a null one
            // selects the deterministic icon.
            if (surgePricingInfo.probablePriceChange != null) {
                viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_not_deterministic)
            } else {
                viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_deterministic)
            }
            showSurgeCapsule()
        } else {
            hideSurgeCapsule()
        }
    }

    /**
     * A probable price change opens the price change page only when the view model also has
     * current request info. Otherwise, or when there is no probable change, the plain surge info
     * page opens.
     */
    fun onSurgePriceClick(surgePricingInfo: SurgePricingInfo) {
        val requestInfo = if (surgePricingInfo.probablePriceChange != null) {
            torvaVexViewModel.currentSurgePriceChangeRequestInfo()
        } else {
            null
        }
        if (requestInfo != null) {
            findNavController().navigate(
                RideNavDirections.actionSurgePriceChangeDestination(
                    surgePricingInfo.toSurgePricingNto(),
                    requestInfo.toSurgePriceChangeRequestNto()
                )
            )
        } else {
            findNavController().navigate(
                RideNavDirections.actionSurgeScreenDestination(surgePricingInfo.toSurgePricingNto())
            )
        }
    }

    /**
     * The message shows for 3000 ms and then fades out. The delay runs in the view lifecycle
     * scope, so a destroyed view cancels it before the fade.
     */
    fun showSuccessSurgePriceChangeToast(result: PriceChangeResponse) {
        viewBinding.torvaVexSuccessSurgePriceChange.surgePriceDownSuccessText.text =
            result.message
        viewBinding.torvaVexSuccessSurgePriceChange.root.fadeInAndVisible()
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            viewBinding.torvaVexSuccessSurgePriceChange.root.fadeOutAndGone()
        }
    }

    /**
     * Only a gone capsule is shown, so calls made while it is visible do nothing. After a 500 ms
     * wait the capsule is prepared with makeCompatible and slid up from below.
     */
    fun showSurgeCapsule() {
        if (viewBinding.surgeCardView.isGone) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                viewBinding.surgeCardView.makeCompatible()
                viewBinding.surgeCardView.visibleUp()
            }
        }
    }

    fun hideSurgeCapsule() {
        // Visibility is checked after the 200 ms delay, so a capsule that is still gone at that
        // moment is left untouched. Like the price-change toast's, the delay ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            if (viewBinding.surgeCardView.isVisible) {
                viewBinding.surgeCardView.goneDown()
            }
        }
    }

    /**
     * Starts the card shifted down by its measured height plus its bottom margin, makes it
     * visible, and animates the offset to 0; with a height of 120 px and a margin of 16 px it
     * slides up from 136 px. The end listener pins the offset at exactly 0.
     */
    fun MaterialCardView.visibleUp() {
        val animator = ValueAnimator.ofInt(
            measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
            0
        )
        translationY = (measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
        visibility = View.VISIBLE
        animator.addUpdateListener { translationY = (it.animatedValue as Int).toFloat() }
        animator.doOnEnd { translationY = 0f }
        animator.start()
    }

    /**
     * Animates translationY toward the measured height plus the bottom margin, taking the card
     * below its resting place, and marks it gone when the animation ends.
     */
    fun MaterialCardView.goneDown() {
        val animator = ValueAnimator.ofInt(
            measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )
        animator.addUpdateListener { translationY = (it.animatedValue as Int).toFloat() }
        animator.doOnEnd { gone() }
        animator.start()
    }

    /**
     * Only the Delivery service type notifies the receiver flow's view model; every other type
     * does nothing.
     */
    fun backToReceiverIfDelivery() {
        if (torvaVexViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            deliveryReceiverViewModel.backToReceiverClicked()
        }
    }

    fun setupLormeTroNavigation() {
        viewBinding.lormeTroNavigationComposable.setContent {
            PassengerTheme {
                TorvaVexLormeTroNavigationContent(screen = this@TorvaVexScreen)
            }
        }
    }

    /**
     * Called on every loaded preview. The identity check on the view lifecycle owner sets up the
     * navigation content and the observer once per view, and again for a new view after a rebuild.
     */
    fun observeLormeTro() {
        if (lormeTroObserverOwner === viewLifecycleOwner) return
        lormeTroObserverOwner = viewLifecycleOwner
        setupLormeTroNavigation()
        // Each state first handles a finished discount. Then, when a LormeTro is present, the view
        // model decides whether to open the discounted route and whether to show the message card.
        lormeTroViewModel.observe(viewLifecycleOwner) {
            handleDiscounting(it)
            it.torvaVexLormeTro?.let { lormeTro ->
                if (
                    lormeTroViewModel.navigateToLormeTroDiscountedBottomSheet()
                ) {
                    navigateToLormeTro(
                        NavRoute.TorvaVexRoute.DiscountedRoute.navigationName()
                    )
                }

                if (lormeTroViewModel.showLormeTroMessage()) {
                    val composeView: ComposeView = viewBinding.lormeTroTorvaVexComposable
                    showLormeTro(composeView, lormeTro, it)
                }
            }
        }
    }

    /**
     * Makes the message card visible and replaces its content with the given LormeTro and state;
     * observeLormeTro passes that same card as view.
     */
    fun showLormeTro(
        view: ComposeView,
        lormeTro: TorvaVexLormeTro,
        state: TorvaVexLormeTroViewModel.State,
    ) {
        viewBinding.lormeTroTorvaVexComposable.visible()
        view.setContent {
            TorvaVexLormeTroMessage(
                state = state,
                lormeTro = lormeTro,
                screen = this@TorvaVexScreen
            )
        }
    }

    /**
     * Reached when a ride request fails as unauthorized. It hosts the intercity content, fades it
     * in, tints the status bar white and logs that the Shahkar step was shown.
     */
    fun showIntercityVerification() {
        viewBinding.intercityVerificationNavigationComposable.setContent {
            PassengerTheme {
                TorvaVexIntercityContent(screen = this@TorvaVexScreen)
            }
        }
        viewBinding.intercityVerificationNavigationComposable.fadeInAndVisible()
        setStatusBarColor(android.R.color.white)
        torvaVexViewModel.logShahkarShownEvent()
    }

    /**
     * A sheet that is about to expand hides the message card and its separator in 200 ms;
     * otherwise both slide back in 300 ms, separator first.
     */
    fun updateLormeTroVisibility(state: TorvaVexSheetViewModel.SheetState) {
        if (state.isGoingToExpand) {
            viewBinding.lormeTroTorvaVexComposable.slideDownAndGone(200L)
            viewBinding.marginViewSeparator.slideDownAndGone(200L)
        } else {
            viewBinding.marginViewSeparator.slideUpAndVisible(300L)
            viewBinding.lormeTroTorvaVexComposable.slideUpAndVisible(300L)
        }
    }

    /**
     * A loaded preview refreshes the submit button, shows the prebook button when the service
     * allows it and shows the separator.
     */
    fun onTorvaVexLoaded() {
        updateSubmitButton()
        updatePrebookButtonVisibility(false)
        viewBinding.torvaVexSeparator.visible()
    }

    /**
     * Collects the step flow on the background dispatcher and switches to the main thread for each
     * step. runCatching wraps the whole collection, so an exception ends the collecting and is
     * only printed.
     */
    fun updateBasedOnNavigationFlow() {
        launch {
            runCatching {
                withContext(coroutineContexts.bgDispatcher()) {
                    torvaVexNavigation.torvaVexNavigationStepFlow.collect { step ->
                        withContext(Dispatchers.Main) { handleNavigationStep(step) }
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    /**
     * Only RideIdleState and RideInProgressState cause work. RideInProgressState opens the pickup
     * suggestion screen with the original route params, as navigateToStep does for the same step.
     */
    fun handleNavigationStep(step: RideScreenState) {
        when (step) {
            // Back on the service list (from the prebook picker or another step's page) the button names the service's request again.
            is RideScreenState.RideIdleState -> updateSubmitButton()
            is RideScreenState.RideDriverArrivedState -> Unit
            is RideScreenState.RideInProgressState ->
                findNavController().navigate(RideNavDirections.actionPickupSuggestionScreen(args.param))

            else -> Unit
        }
    }

    /**
     * Stores the route name for the composables and flips discountState so that a repeated route
     * still counts as a change.
     */
    fun navigateToLormeTro(landingConfig: String) {
        lormeTroMessage.value = landingConfig
        discountState.value = !discountState.value
    }

    fun observeSubmitButton() {
        torvaVexNavigation.submitButtonUpdates().observe(viewLifecycleOwner) {
            onSubmitButtonUpdated(it)
        }
    }

    /**
     * Only button data is drawn: the button is shown, enabled and loading as given, and its title
     * goes through setRideRequestButtonTitle. Any other submit state leaves the button as it is.
     */
    fun onSubmitButtonUpdated(submitButton: TorvaVexSubmitState) {
        when (submitButton) {
            is TorvaVexSubmitState.TorvaVexSubmitButtonData -> {
                viewBinding.rideRequestButton.apply {
                    visible()
                    isEnable(submitButton.isEnabled)
                    showLoading(submitButton.isLoading)
                }
                setRideRequestButtonTitle(submitButton.title)
            }

            else -> Unit
        }
    }

    /**
     * Gets invoked when user clicks on menu setting
     */
    fun onSettingOptionClicked() {
        // Two analytics events are logged for one click before the settings page opens.
        log(rideSettingClick)
        log(TorvaVexAnalytics.torvaVexAddDestination)
        findNavController().navigate(RideNavDirections.actionToSettingOption())
    }

    /**
     * An available reward list opens the voucher page; otherwise the voucher dialog opens.
     */
    fun onDiscountClicked() {
        log(torvaVexVoucher)
        if (torvaVexViewModel.isRewardListAvailable()) {
            findNavController().navigate(RideNavDirections.actionToVoucher())
        } else {
            findNavController().navigate(RideNavDirections.actionGlobalVoucherDialog())
        }
    }

    /**
     * This shows welcome sheet for service.
     */
    fun onServiceSelected(
        service: TorvaVexService
    ) {
        // The button is refreshed first, and an important surge opens its surge page at once.
        updateSubmitButton()
        if (service.surgePricingInfo?.isImportant == true) {
            onSurgePriceClick(service.surgePricingInfo!!)
        }
        // The welcome page opens only when the view model says it must show automatically, and the
        // service is marked as seen before the navigation starts.
        if (torvaVexViewModel.isWelcomePageAutoShowRequired(service)) {
            torvaVexViewModel.seenWelcomePage(service)
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, and
            // welcomeItems is read with !!, so a service that needs this page must carry a
            // readable color and welcome items.
            findNavController().navigate(
                RideNavDirections.actionToWelcome(
                    service.torvaVexServiceConfig.title,
                    Color.parseColor(service.torvaVexServiceConfig.color),
                    service.welcomeItems!!.toNto(),
                )
            )
        }
    }

    fun navigateToPeykTransition() {
        findNavController().navigate(RideNavDirections.actionPeykTransitionDialog())
    }

    /**
     * Registers the status observer again on each call and then sends the request. The request
     * goes out only when getRequestRideInfo returns info. Authentication is required only when the
     * selected service says so, and it defaults to false when no service is selected.
     */
    fun requestRide() {
        // The view model is resolved through Koin on first use within this call.
        val rideRequestViewModel: RideRequestViewModel by inject()
        val currentSelectedService = torvaVexViewModel.currentSelectedService
        // Earlier observers for this view are removed so repeated calls do not stack up. The value
        // held now is remembered because a LiveData hands its current value to a new observer, and
        // the identity check inside skips that old value.
        rideRequestViewModel.rideRequestStatus.removeObservers(viewLifecycleOwner)
        val previousStatus = rideRequestViewModel.rideRequestStatus.value
        rideRequestViewModel.rideRequestStatus.observe(viewLifecycleOwner) { status ->
            if (status != null && status === previousStatus) return@observe
            // The step leaves payment once the request ends, so a view started again later does not request again.
            if (status is Success<*>) {
                torvaVexNavigation.rideRequested()
                // The Success data is cast to Ride before the ride page opens.
                openBrateNor(status.data as Ride)
            }
            if (status is Fail) torvaVexNavigation.rideRequestFailed()
            // A passenger not yet verified for the service verifies the national code first; another failed
            // request shows its message, or a generic server error when it has none.
            if (status is Fail && status.throwble is UnauthorizedException) {
                showIntercityVerification()
            } else if (status is Fail) {
                showError(status.title ?: getString(R.string.error_parser_server_unknown_error))
            }
        }
        val authenticationRequired = currentSelectedService?.isAuthenticationRequired ?: false
        torvaVexViewModel.getRequestRideInfo()?.let {
            rideRequestViewModel.requestRide(it, authenticationRequired)
        }
    }

    /**
     * A discount request that has finished, whether it failed or succeeded, reloads the preview
     * and resets the discounting state; any other state does nothing.
     */
    fun handleDiscounting(
        state: TorvaVexLormeTroViewModel.State,
    ) {
        when (val loadable =
            state.discountingLoadable) {
            is Fail, is Success -> {
                torvaVexViewModel.retryGettingTorvaVex()
                lormeTroViewModel.resetDiscountingState()
            }

            else -> Unit
        }
    }

    /**
     * Fills the two-button error view from the exception's content. The secondary text is read
     * with !!, and showTorvaVexError picks this view only when that resource is non-null. The
     * primary button retries loading. The secondary button logs a dismiss for the two gateway
     * errors, then leaves.
     */
    fun showDoubleButtonError(
        errorState: TorvaVexException,
    ) {
        val errorContent = errorState.torvaVexErrorContent
        viewBinding.torvaVexFailedImageOfDoubleButtonContainer.setImageResource(
            errorContent.iconResource
        )
        viewBinding.torvaVexFailedTitleTextOfDoubleButtonContainer.setText(
            errorContent.titleResource
        )
        viewBinding.torvaVexFailedDescriptionTextOfDoubleButtonContainer.text =
            errorState.message
                ?: getString(R.string.ride_preview_failed_sub_title)
        viewBinding.torvaVexFailedPrimaryButton.text =
            requireContext().getString(errorContent.primaryButtonResource)
        viewBinding.torvaVexFailedPrimaryButton.setSafeOnClickListener {
            showTorvaVexLoading()
            torvaVexViewModel.retryGettingTorvaVex()
        }
        viewBinding.torvaVexFailedSecondaryButton.text =
            requireContext().getString(errorContent.secondaryButtonResource!!)
        viewBinding.torvaVexFailedSecondaryButton.setSafeOnClickListener {
            if (errorContent == TorvaVexErrorContent.CabGatewayError) {
                torvaVexViewModel.logGatewayErrorDialogButtonClick(
                    serviceTypeName(),
                    requireContext().getString(R.string.dismiss)
                )
            }
            if (errorContent == TorvaVexErrorContent.InterCityGatewayError) {
                torvaVexViewModel.logGatewayErrorDialogButtonClick(
                    serviceTypeName(),
                    requireContext().getString(R.string.dismiss)
                )
            }
            // With inclusive false, new origin selection stays on top. popBackStack returns false
            // when that destination is not on the stack, and the activity's back press is used
            // instead.
            if (!findNavController().popBackStack(R.id.new_origin_selection_view, false)) {
                pressBackOnActivity()
            }
        }
        // The bottom card and the other error view are hidden, so only this error container is
        // shown.
        viewBinding.torvaVexBottomContainer.isVisible = false
        viewBinding.torvaVexSingleButtonFailedContainer.isVisible = false
        viewBinding.torvaVexDoubleButtonFailedContainer.isVisible = true
    }

    /**
     * Works like the two-button view but has a single retry button; showTorvaVexError uses it when
     * the content has no secondary button.
     */
    fun showSingleButtonError(
        errorState: TorvaVexException,
    ) {
        viewBinding.torvaVexFailedImageOfSingleButtonContainer.setImageResource(
            errorState.torvaVexErrorContent.iconResource
        )
        viewBinding.torvaVexFailedTitleTextOfSingleButtonContainer.setText(
            errorState.torvaVexErrorContent.titleResource
        )

        viewBinding.torvaVexFailedDescriptionTextOfSingleButtonContainer.text =
            errorState.message
                ?: getString(R.string.ride_preview_failed_sub_title)

        viewBinding.torvaVexFailedButton.text =
            requireContext().getString(errorState.torvaVexErrorContent.primaryButtonResource)
        viewBinding.torvaVexFailedButton.setSafeOnClickListener {
            showTorvaVexLoading()
            torvaVexViewModel.retryGettingTorvaVex()
        }
        viewBinding.torvaVexBottomContainer.isVisible = false
        viewBinding.torvaVexDoubleButtonFailedContainer.isVisible = false
        viewBinding.torvaVexSingleButtonFailedContainer.isVisible = true
    }

    /**
     * Returns true for the four steps it acts on. RideSearchingState counts as handled even for
     * service types other than Delivery and Cab, which navigate nowhere. Any other step, null
     * included, returns false.
     */
    fun navigateToStep(versionKey: RideScreenState?): Boolean {
        // Reading the lateinit controller fails fast before the service category graph is set up.
        serviceCategoryNavController
        return when (versionKey) {
            is RideScreenState.RideSearchingState -> {
                when (
                    torvaVexViewModel.currentState.appServiceType
                ) {
                    AppServiceType.Delivery -> navigateToDeliveryConfirmation()
                    AppServiceType.Cab -> navigateToPeykTransition()
                    else -> Unit
                }
                true
            }

            is RideScreenState.RidePaymentState -> {
                requestRide()
                true
            }

            is RideScreenState.RideInProgressState -> {
                findNavController().navigate(RideNavDirections.actionPickupSuggestionScreen(args.param))
                true
            }

            is RideScreenState.RideDriverArrivedState -> {
                torvaVexViewModel.currentSelectedService?.let { service ->
                    torvaVexViewModel.markGuideAsSeen(service)
                }
                findNavController().navigate(RideNavDirections.actionToGuide(false))
                true
            }

            else -> false
        }
    }

    fun navigateToDeliveryConfirmation() {
        findNavController().navigate(RideNavDirections.actionToDeliveryConfirmation())
    }

    fun openBrateNor(ride: Ride) {
        brateNorNavigator.openBrateNor(
            requireActivity(),
            ride,
            -1
        )
    }

    fun setupFonts() {
        viewBinding.torvaVexSurgeTitle.mediumFont()
        viewBinding.torvaVexCreditContainerCreditText.mediumFont()
        viewBinding.torvaVexCreditContainerCreditTitle.mediumFont()
    }

    /**
     * Hides the LormeTro card when the feature is on, logs the error view event, and picks the
     * two-button view only when the content has a secondary button resource.
     */
    fun showTorvaVexError(
        errorState: TorvaVexException,
    ) {
        if (isFeatureEnabled(FeatureFlags.lormeTro)) {
            viewBinding.lormeTroTorvaVexComposable.gone()
        }
        log(connectionErrorViewEvent)
        if (errorState.torvaVexErrorContent.secondaryButtonResource != null) {
            showDoubleButtonError(errorState)
        } else {
            showSingleButtonError(errorState)
        }
    }

    /**
     * Rounds only the top corners, by 16.dp. In vertical presentation the card follows the sheet:
     * expanded squares every corner and collapsed restores the rounded shape. The same states also
     * update the LormeTro card visibility.
     */
    fun setupBottomCardShape() {
        val radius = 16.dp.toFloat()
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setTopLeftCornerSize(radius)
            .setTopRightCornerSize(radius)
            .build()
        viewBinding.torvaVexBottomCardView.shapeAppearanceModel = shapeAppearanceModel

        if (torvaVexViewModel.torvaVexPresentationType == TorvaVexPresentationType.VERTICAL) {
            bottomSheetViewModel.observe(viewLifecycleOwner) {
                updateLormeTroVisibility(it)
                if (it.isExpanded) {
                    viewBinding.torvaVexBottomCardView.shapeAppearanceModel =
                        ShapeAppearanceModel.Builder().setAllCornerSizes(0f).build()
                } else {
                    viewBinding.torvaVexBottomCardView.shapeAppearanceModel = shapeAppearanceModel
                }
            }
        }
    }

    fun setStatusBarColor(color: Int) {
        SystemBarTint.zero(requireActivity()).darkStatusBarTint().statusBarColor(color).dawn()
    }

    /**
     * In the loading state the bottom card returns over any error view, the submit button becomes
     * a disabled loader with an empty title, and the prebook button hides.
     */
    fun showTorvaVexLoading() {
        if (isFeatureEnabled(FeatureFlags.lormeTro)) {
            viewBinding.lormeTroTorvaVexComposable.gone()
        }
        viewBinding.torvaVexBottomContainer.isVisible = true
        viewBinding.torvaVexSingleButtonFailedContainer.isVisible = false
        viewBinding.torvaVexDoubleButtonFailedContainer.isVisible = false
        torvaVexNavigation.updateSubmitButtonData(
            TorvaVexSubmitState.TorvaVexSubmitButtonData(
                title = "",
                isLoading = true,
                isEnabled = false
            )
        )
        updatePrebookButtonVisibility(true)
    }

    /**
     * Visible only when the current state's selected service has prebook available and nothing is
     * loading; a null service hides it.
     */
    fun updatePrebookButtonVisibility(loading: Boolean) {
        viewBinding
            .torvaVexPrebookButton
            .isVisible =
            torvaVexViewModel.currentState.torvaVexSelectedService?.isPreBookAvailable == true && !loading
    }

    /**
     * Publishes the selected service's request title and availability only on RidePaymentState or
     * RideIdleState, and only with a selected service. Otherwise the last published data stays,
     * for example the disabled loader set by showTorvaVexLoading.
     */
    fun updateSubmitButton() {
        val currentServiceId = torvaVexNavigation.currentStep()
        if (currentServiceId != null
            && isRequestStep(currentServiceId)
        ) {
            torvaVexViewModel.currentSelectedService
                ?.let { currentSelectedService ->
                    torvaVexNavigation.updateSubmitButtonData(
                        TorvaVexSubmitState.TorvaVexSubmitButtonData(
                            title = currentSelectedService.torvaVexServiceConfig.requestTitle,
                            isLoading = false,
                            isEnabled = currentSelectedService.isAvailable
                        )
                    )
                }
        }
    }

    /**
     * On RideIdleState, a selected service whose key is the LINE category and whose passenger
     * count config has a max count gets the continue text instead of the given title.
     */
    fun setRideRequestButtonTitle(title: String) {
        val currentService = torvaVexViewModel.currentSelectedService
        if (
            torvaVexNavigation.currentStep() == RideScreenState.RideIdleState
            && currentService != null
            && currentService.toNto().key == TorvaVexServiceKey(ServiceCategoryType.LINE.name)
            && currentService.toNto().torvaVexServiceConfig.passengerCountConfig?.maxPassengerCount != null
        ) {
            viewBinding.rideRequestButton.text = getString(R.string.continue_request)
        } else
            viewBinding.rideRequestButton.text = title
    }

    fun isRequestStep(step: RideScreenState): Boolean {
        return step == RideScreenState.RidePaymentState || step == RideScreenState.RideIdleState
    }

    /**
     * Adds RideCancelledState to the two request steps, so the submit click handler also accepts a
     * cancelled step.
     */
    fun isSubmittableStep(step: RideScreenState): Boolean {
        return step == RideScreenState.RideCancelledState || isRequestStep(step)
    }

    fun observeBottomLayout(lifecycleOwner: LifecycleOwner) {
        observeBottomLayoutSize(viewBinding.torvaVexBottomLayout, lifecycleOwner)
    }

    /**
     * Only size changes while the sheet is not expanded trigger padding updates; changes while it
     * is expanded are dropped.
     */
    fun observeBottomLayoutSize(view: View, lifecycleOwner: LifecycleOwner) {
        view.onViewSizeChangedListener(lifecycleOwner) {
            val viewState = bottomSheetViewModel.currentState
            if (!viewState.isExpanded) searchIdFlow.value = UUID.randomUUID().toString()
        }
    }

    /**
     * Collects searchIdFlow for the view's lifetime on the background dispatcher and computes the
     * padding on the main thread for each new id, starting with the initial one.
     */
    fun setUpBottomSheetStateFlow(handler: TorvaVexMapHandler) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(coroutineContexts.bgDispatcher()) {
                searchIdFlow.collect {
                    withContext(Dispatchers.Main) { updateMapPadding(handler) }
                }
            }
        }
    }

    /**
     * Initializes the handler, then observes the selected service card data twice: once for
     * padding and once through a color observer.
     */
    fun initMapHandler(handler: TorvaVexMapHandler) {
        handler.initialize()
        torvaVexViewModel.selectedServiceCardData().observe(viewLifecycleOwner) {
            updateMapPadding(handler)
        }
        torvaVexViewModel.selectedServiceCardData().observe(viewLifecycleOwner, TorvaVexServiceColorObserver(handler, this))
    }

    /**
     * Skips when the fragment is not added. The bottom padding is the bottom layout height raised
     * to at least 330.dp, plus 28.dp, capped at 400.dp: a height of 250.dp gives 358.dp, and one
     * of 500.dp gives 400.dp. The top padding is the header's bottom plus 48.dp. Unchanged values
     * leave the map untouched; otherwise the padding is set and the zoom updated.
     */
    fun updateMapPadding(handler: TorvaVexMapHandler) {
        if (!isAdded) return

        val minMapHeight = 330.dp

        val mapHeight = binding@ run {
            viewBinding.torvaVexBottomLayout.height
                .coerceAtLeast(minMapHeight)
                .plus(28.dp)
                .coerceAtMost(400.dp)
        }
        val mapTop = viewBinding.torvaVexHeaderContainer.bottom + 48.dp
        if (
            lastMapTop == mapTop && lastMapHeight == mapHeight
        ) return

        lastMapHeight = mapHeight
        lastMapTop = mapTop

        mapState.applyOnMap {
            setPadding(
                0,
                mapTop,
                0,
                mapHeight
            )
            handler.updateZoom(requireView())
        }
    }
}
