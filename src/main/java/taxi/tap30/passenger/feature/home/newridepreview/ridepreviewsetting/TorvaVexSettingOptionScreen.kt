/*
 * Shows a bottom sheet where the user reviews and changes a ride preview's route: origin,
 * destinations, waiting time and round trip. It reads the current preview from the shared
 * TorvaVexViewModel, whose data must be a TorvaVexWithServiceType. It fills a DestinationsAdapter
 * with the origin followed by the destinations, and binds the round-trip switch and stop-time
 * widget. Edit and add actions pop the stack through ride_preview_view, record the page on
 * OriginSelectViewModel, then open an origin or destination selection screen chosen by
 * FeatureFlags.newOrigin. Confirm rebuilds a TorvaVexRequestData from the adapter and widgets and
 * navigates to the preview view, while PeykRequestFlowViewModel tracks delivery receiver changes.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ridepreviewsetting

import analytics2.log
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.util2.slideDownAndVisible
import app.util2.slideUpAndGone
import clicks.setSafeOnClickListener
import ride.destinations.DestinationsAdapter
import app.feature.FeatureFlags
import home.ColorResources
import app.resources7.DrawableResources
import app.resources7.LayoutIds
import app.resources7.OriginSelectViewModel
import app.resources7.PeykRequestFlowViewModel
import home.StyleResources
import app.resources7.ViewIds
import app.ride.navigation2.RideNavigationDirections
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import garnorel.RideNavDirections
import garnorel.TorvaVex
import torvavex.TorvaVexViewModel
import garnorel.TorvaVexWithServiceType
import evvomex.EvvoMexEvents
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage
import app.ui.binding2.TorvaVexSettingOptionContentBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewSettingOptionBinding
import app.ui.input.gone
import app.ui.input.invisible
import app.ui.input.visible

class TorvaVexSettingOptionScreen : BaseBottomSheetDialogFragment(LayoutIds.screen_ride_preview_setting_option, StyleResources.BottomSheetDialogRoundedTap30) {

    /**
     * Root binding of the sheet layout; viewBinding below is taken from its content include, so
     * every widget lookup goes through this binding first.
     */
    private val optionViewBinding: ScreenRidePreviewSettingOptionBinding by viewBound(ScreenRidePreviewSettingOptionBinding::bind)
    private val viewBinding: TorvaVexSettingOptionContentBinding by viewBound { optionViewBinding.content }

    /**
     * Obtained with getSharedViewModel, so the page recorded through onPageChanged lives beyond
     * this sheet; the lazy is created on first access without synchronization.
     */
    private val homeViewModel: OriginSelectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = OriginSelectViewModel::class)
    }

    /**
     * Holds the preview that every method here reads; being shared, it still has that preview
     * after ride_preview_view is popped.
     */
    private val torvaVexViewModel: TorvaVexViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = TorvaVexViewModel::class)
    }

    /**
     * Obtained with getViewModel rather than the shared variant, so it is scoped to this sheet; it
     * receives delivery events and receiver invalidations.
     */
    private val settingViewModel: PeykRequestFlowViewModel by lazy {
        getViewModel()
    }

    /**
     * Assigned in setupRecycler from onViewCreated; confirmSettings reads origin and destinations
     * from it, so it must not run before the view is created.
     */
    private lateinit var adapter: DestinationsAdapter

    private fun openAddDestination() {
        // This throws if the preview has not loaded or its data is not a
        // TorvaVexWithServiceType. The same holds for every read below.
        val originLocations = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.destinations
        // Keeps only latitude and longitude of each destination; the size of this list is what
        // gets logged below.
        val destinationsCoordinates = originLocations.map { Coordinates(latitude = it.location.latitude, longitude = it.location.longitude) }
        val screenOrigin = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.origin.location
        logAddDestinationClicked(destinationsCoordinates.size)

        val waitingTime = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.waitingTime
        val hasReturn = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.hasReturn
        // All preview values are read before this pop, and the next screen is reached from the
        // stack with the preview removed.
        findNavController().popBackStack(ViewIds.ride_preview_view, true)

        // selectedCoordinates is null here, which separates adding from editing, where the tapped
        // place's location is passed.
        val destinationScreenParams = DestinationScreenParams(screenOrigin, destinationsCoordinates, selectedCoordinates = null, waitingTime = waitingTime, hasReturn = hasReturn)
        homeViewModel.onPageChanged(HomePage.AddDestination, destination = destinationScreenParams)

        // Both branches pass the same arguments; only the target screen differs by the flag.
        val action = if (FeatureFlags.newOrigin.enabled) {
            RideNavDirections.actionGlobalNewDestinationSelectionView(null, null, null, destinationScreenParams)
        } else {
            RideNavDirections.actionGlobalDestinationSelectionView(null, null, null, destinationScreenParams)
        }

        findNavController().navigate(action)
    }

    /**
     * targetForSelectedPlace is already the destination index, not the adapter position: tapping
     * adapter position 2 arrives here as 1. It is reported to settingViewModel for every service
     * type.
     */
    private fun openEditDestination(target: Place, targetForSelectedPlace: Int) {
        settingViewModel.editDestinationClicked(targetForSelectedPlace)
        val originLocations = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.destinations
        val destinationsCoordinates = originLocations.map { Coordinates(latitude = it.location.latitude, longitude = it.location.longitude) }
        val screenOrigin = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.origin.location

        val waitingTime = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.waitingTime
        val hasReturn = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.hasReturn
        // The tapped place's location marks which destination the selection screen edits.
        val destinationScreenParams = DestinationScreenParams(screenOrigin, destinationsCoordinates, selectedCoordinates = target.location, waitingTime = waitingTime, hasReturn = hasReturn)

        homeViewModel.onPageChanged(HomePage.EditDestination, destination = destinationScreenParams)

        // Like the add and edit-origin paths, this pops up to ride_preview_view inclusive.
        findNavController().popBackStack(ViewIds.ride_preview_view, true)
        val action = if (FeatureFlags.newOrigin.enabled) {
            RideNavDirections.actionGlobalNewDestinationSelectionView(null, null, null, destinationScreenParams)
        } else {
            RideNavDirections.actionGlobalDestinationSelectionView(null, null, null, destinationScreenParams)
        }

        findNavController().navigate(action)
    }

    /**
     * Reports the click only for Delivery, then pops before reading the preview, which still works
     * because the view model holding it is shared.
     */
    private fun openEditOrigin() {
        if (torvaVexViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            settingViewModel.editOriginClicked()
        }
        findNavController().popBackStack(ViewIds.ride_preview_view, true)

        val origin = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.origin.location
        val destinations = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.destinations
        val destinationsCoordinates = destinations.map { Coordinates(latitude = it.location.latitude, longitude = it.location.longitude) }

        val waitingTime = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.waitingTime
        val hasReturn = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex.hasReturn

        // Carries the current destinations, waiting time and return flag along with the origin, so
        // the route is kept while only the origin changes.
        val originScreenParams = OriginScreenParams(origin, destinationsCoordinates, waitingTime = waitingTime, hasReturn = hasReturn)

        homeViewModel.onPageChanged(
            HomePage.EditOrigin,
            originParams = originScreenParams
        )
        // Both boolean arguments are false in either branch.
        val action = if (FeatureFlags.newOrigin.enabled) {
            RideNavDirections.actionGlobalNewOriginSelectionView(false, false, originScreenParams)
        } else {
            RideNavDirections.actionGlobalOriginSelectionView(false, false, originScreenParams)
        }


        findNavController().navigate(action)
    }

    /**
     * Three states: gone when the ride option cannot add destinations, invisible when the limit is
     * reached, visible otherwise. With a limit of 3 and 3 destinations the button turns invisible
     * but keeps its space. currentSelectedService must be non-null once destinations can be added.
     */
    private fun updateAddDestinationVisibility(destinationCount: Int) {
        if (!torvaVexViewModel.rideOptionCanAddDestination()) {
            viewBinding.torvaVexSettingOptionAddDestination.gone()
            return
        }

        if (destinationCount >= torvaVexViewModel.currentSelectedService!!.torvaVexServiceConfig.destinationsLimit) {
            viewBinding.torvaVexSettingOptionAddDestination.invisible()
        } else {
            viewBinding.torvaVexSettingOptionAddDestination.visible()
        }
    }

    /**
     * The notice is shown only for intercity trips.
     */
    private fun updateNoticeVisibility() {
        if (torvaVexViewModel.isIntercityTrip()) {
            viewBinding.noticeView.root.visibility = View.VISIBLE
        } else {
            viewBinding.noticeView.root.visibility = View.GONE
        }
    }

    /**
     * The destination count is reported only for Delivery.
     */
    private fun logAddDestinationClicked(destinationCount: Int) {
        if (torvaVexViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            settingViewModel.addDestinationClicked(destinationCount)
        }
    }

    /**
     * Called on every view destruction, including after a confirm has already removed receivers.
     */
    private fun resetDeliveryReceivers() {
        if (torvaVexViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            settingViewModel.resetInvalidatedReceivers()
        }
    }

    /**
     * Called from confirmSettings before navigating away, for Delivery only.
     */
    private fun removeDeliveryReceivers() {
        if (torvaVexViewModel.currentState.appServiceType == AppServiceType.Delivery) {
            settingViewModel.removeInvalidatedReceivers()
        }
    }

    private fun setupRecycler() {
        optionViewBinding.rideSettingsBottomSheet.isEnabled = false
        adapter = DestinationsAdapter(
            onOriginClickedListener = {
                log(EvvoMexEvents.rideSettingOriginEdit)
                openEditOrigin()
            },
            // the first adapter item is the origin, so destination indexes are shifted by one
            onDestinationClickListener = { place, index ->
                log(EvvoMexEvents.rideSettingDestinationEdit)
                openEditDestination(place, index - 1)
            },
            onDeleteClickListener = { index ->
                settingViewModel.invalidateReceiver(index - 1)
            }
        )
        viewBinding.torvaVexSettingOptionRecycler.adapter = adapter

        val preview = (torvaVexViewModel.torvaVex.value!!.data!! as TorvaVexWithServiceType).torvaVexData.torvaVex
        val tempList = mutableListOf<DestinationsAdapter.DestinationItem>()

        // The origin is always at position 0, which is why the listeners above subtract one.
        tempList.add(DestinationsAdapter.DestinationItem.Origin(preview.origin))
        tempList.addAll(preview.destinations.map {
            DestinationsAdapter.DestinationItem.Destination(it)
        })
        // The switch follows the preview's hasReturn, while its styling and clickability follow
        // the selected service, treated as inactive when no service is selected.
        bindRoundTrip(
            preview,
            torvaVexViewModel.currentState.torvaVexSelectedService?.isHasReturnActive ?: false
        )

        adapter.setItemsAndNotify(tempList)

        // getDestinations excludes the origin item, so this is the preview's destination count.
        updateAddDestinationVisibility(destinationCount = adapter.getDestinations().size)
        updateNoticeVisibility()
        // The widget starts from the preview's waiting time; confirmSettings reads it back as
        // stopTimeMinutes.
        viewBinding.torvaVexSettingOptionStopTime.setStopTimeMinutes(preview.waitingTime)

        // Runs last so the LINE case can override the stop-time setup just applied.
        updateLineServiceUi()
    }

    private fun updateLineServiceUi() {
        // Only a service key equal to the LINE name changes anything; there is no else branch, so
        // other services keep the widgets as bound.
        if (torvaVexViewModel.currentState.torvaVexSelectedService?.torvaVexServiceKey?.value == ServiceCategoryType.LINE.name) {
            // disable timer
            viewBinding.torvaVexSettingOptionTimer.setImageResource(DrawableResources.ic_time)
            viewBinding.torvaVexSettingOptionStopTime.disableStopTimeWidget()
            viewBinding.torvaVexSettingWaitingTimeText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorResources.colorDisabled
                )
            )
        }
    }

    private fun bindRoundTrip(torvaVex: TorvaVex, isReturnActive: Boolean) {
        // Listeners are already attached when this runs, so switching to checked fires
        // onRoundSwitchChanged and slides the round layout in; an unchanged value fires nothing.
        viewBinding.torvaVexSettingOptionRoundSwitch.isChecked = torvaVex.hasReturn
        viewBinding.torvaVexSettingOptionRoundButtonImage.setImageResource(
            if (isReturnActive) {
                DrawableResources.ic_round_trip_black_color
            } else {
                DrawableResources.ic_round_trip
            }
        )
        viewBinding.torvaVexSettingOptionReverseOriginText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isReturnActive) ColorResources.textSecondary else ColorResources.colorDisabled
            )
        )
        // When return is inactive the layout is not clickable and the return row is hidden, so the
        // switch cannot be toggled through it.
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.isClickable = isReturnActive
        viewBinding.returnToOriginLayout.visibility =
            if (isReturnActive) View.VISIBLE else View.GONE

    }

    private fun setupListeners() {
        viewBinding.torvaVexSettingOptionAddDestination.setOnClickListener(::onAddDestinationClick)
        // Toggling the switch here goes through its checked-change listener, so the layout
        // animation stays in one place.
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.setSafeOnClickListener {
            log(EvvoMexEvents.rideSettingBackToOrigin)
            viewBinding.torvaVexSettingOptionRoundSwitch.isChecked =
                !viewBinding.torvaVexSettingOptionRoundSwitch.isChecked
        }
        viewBinding.torvaVexSettingOptionRoundSwitch.setOnCheckedChangeListener(::onRoundSwitchChanged)
        viewBinding.torvaVexSettingOptionSubmit.setSafeOnClickListener { confirmSettings() }
    }

    private fun onAddDestinationClick(view: View) {
        log(EvvoMexEvents.rideSettingAddDestination)
        openAddDestination()
    }

    /**
     * Only animates the round layout; the switch value itself is read in confirmSettings.
     */
    private fun onRoundSwitchChanged(button: CompoundButton, isChecked:Boolean){
        if (isChecked) {
            viewBinding.torvaVexSettingOptionRoundLayout.slideDownAndVisible(withFade = true)
        } else {
            viewBinding.torvaVexSettingOptionRoundLayout.slideUpAndGone()
        }

    }

    private fun confirmSettings() {
        log(EvvoMexEvents.rideSettingConfirm)
        // Runs before the adapter is read for the request, for Delivery only.
        removeDeliveryReceivers()
        val stopTime = viewBinding.torvaVexSettingOptionStopTime.stopTimeMinutes
        // The waiting-time event is logged only for a positive stop time; zero logs nothing.
        if (stopTime > 0) log(EvvoMexEvents.rideSettingWaitingTime)

        val isRoundTrip = viewBinding.torvaVexSettingOptionRoundSwitch.isChecked

        // The preview is rebuilt from these values: serviceKey is null and the gateway comes from
        // the current service type.
        findNavController().popBackStack(ViewIds.ride_preview_view, true)
        findNavController().navigate(
            RideNavigationDirections.actionToTorvaVexView(
                param = TorvaVexRequestData(
                    origin = adapter.getOrigin(),
                    destinations = adapter.getDestinations(),
                    serviceKey = null,
                    waitingTime = stopTime,
                    hasReturn = isRoundTrip,
                    gateway = torvaVexViewModel.currentState.appServiceType.mapToGateway()
                )
            )
        )
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the recycler no longer references it after the
        // view goes away.
        resetDeliveryReceivers()
        viewBinding.torvaVexSettingOptionRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners must be attached before setupRecycler binds the switch, so an initially
        // checked round trip shows its layout.
        setupListeners()
        setupRecycler()
    }
}
