/*
 * Hosts a Compose screen for changing a ride in progress: adding, editing or removing
 * destinations, toggling return to origin, changing waiting time and, for delivery rides, choosing
 * the payer. onCreateView builds a nav host with a "main" page and an "editConfirmation" bottom
 * sheet. The page's confirm callback stores the chosen item and contact in remembered state before
 * navigating, and the sheet then reads that state. Adding or editing a destination opens an edit
 * map with an EditSearchRequest, and the map's answer comes back through onResultProvided into the
 * view model. When the upload succeeds, the hosting activity is finished.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import analytics2.log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.compose.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ride.chat.navigateToChat
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.zalrerex.cartographer.LatLng
import app.compose.TapsiAnimatedNavHost
import app.compose.state
import kotlinx.coroutines.delay
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.navigation4.WithNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.delivery.contact.DestinationState
import app.delivery.contact.RideNavDirections
import app.delivery.contact.RideSettingsScreenArgs
import app.ride.editdestination.inRideSettingsChatDriver
import app.di.InRideSettingsViewModel
import ridesettings.R
import app.ride.editdestination.addDestinationEvent
import app.ride.editdestination.ConfirmEditBottomSheet
import app.ride.editdestination.InRideSettingPayerSelectionRow
import app.ride.editdestination.PlacesListRideSetting
import app.ride.editdestination.ReturnToOriginSetting
import app.ride.editdestination.RideSettingsBottomSection
import app.ride.editdestination.RideTooltip
import app.ride.editdestination.Separator
import app.ride.editdestination.rideSettingViewModelState
import app.ui.space.Space
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchRequest
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.RideEditDestinationsNto
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import app.ui.theme.PassengerPreview
import app.ui.theme.PassengerTheme
import app.ui.snackbar.LocalToast
import app.animation.ScreenToolbar
import messaging.openMessagingApp
import app.text2.toLocaleOrdinal
import app.alert.WaitingTimeSetting

class RideSettingsScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_ride_edit_destinations
    override val applyTopMargin: Boolean = false

    private val args: RideSettingsScreenArgs by navArgs()
    /**
     * The view model gets args.ride as a Koin parameter, so navigation arguments must already be
     * present the first time viewModel is read; the delegate resolves it lazily on that first
     * access.
     */
    private val viewModel: InRideSettingsViewModel by viewModel(null) { parametersOf(args.ride) }

    /**
     * Lays out the scrollable settings over a bottom section inside one Box. The return-to-origin
     * block appears only when state.canReturn is true, and the payer row appears only for
     * AppServiceType.Delivery. Waiting-time changes go straight to the view model, while return
     * and payer changes go through the fragment's small delegate methods.
     */
    @Composable
    private fun RideSettingsContent(
        state: InRideSettingsViewModel.State,
        uploadingData: Resource<List<Place>>?,
        previewingPrice: Resource<Long?>,
        onEditConfirm: (EditItemState, DeliveryContact?) -> Unit
    ) {
        val modifier = Modifier

        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ScreenToolbar(
                    title = stringResource(id = R.string.ride_settings_screen_toolbar_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        // Keeps the toolbar below the status bar
                        .composed {
                            padding(
                                rememberInsetsPaddingValues(
                                    insets = LocalWindowInsets.current.statusBars,
                                    applyTop = true
                                )
                            )
                        }
                        .height(56.dp)
                        .padding(horizontal = 16.dp),
                    onBackPressed = ::onBackClicked
                )
                Space(32.dp)
                // The title names the destination that would be added next: with two destinations,
                // size + 1 = 3, so the third ordinal is shown. It is computed here so the add
                // callback can pass it to the edit map as its button title.
                val destinationTitle = stringResource(
                    id = R.string.edit_destination_title_descriptor,
                    (state.destinations.size + 1).toLocaleOrdinal()
                )
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    PlacesListRideSetting(
                        rideState = state,
                        places = uploadingData,
                        modifier = Modifier.padding(start = 16.dp, end = 24.dp),
                        onAddDestination = { navigateToEditMap(destinationTitle) },
                        onSettingsClicked = onEditConfirm,
                        onEditDestination = { editTitle, destination, contact -> onEditClicked(editTitle, destination, contact) }
                    )
                    Space(48.dp)
                    Separator()
                    if (state.canReturn) {
                        Space(24.dp)
                        ReturnToOriginSetting(
                            state,
                            uploadingData,
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 32.dp),
                            ::updateHasReturn
                        )
                        Space(24.dp)
                        Separator()
                    }
                    Space(24.dp)
                    WaitingTimeSetting(
                        minutes = state.waitingTime,
                        plusEnabled = state.canIncreaseWaitingTime,
                        minusEnabled = state.canDecreaseWaitingTime,
                        step = state.waitingTimeStepInterval,
                        onChanged = viewModel::updateWaitingTime,
                        modifier = Modifier.padding(start = 16.dp, end = 24.dp)
                    )

                    Space(24.dp)
                    Separator()

                    if (state.appServiceType == AppServiceType.Delivery) {
                        Space(24.dp)
                        InRideSettingPayerSelectionRow(
                            rideState = state,
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                            onChanged = ::updatePayer
                        )

                        Space(24.dp)
                        Separator()
                    }
                }
            }
            // Because the bottom section is drawn after the Column in the same Box, it sits on top
            // of the scrolling content, aligned to the bottom. Its opaque rectangular background
            // covers whatever content lies beneath it. Confirmation is sent to
            // viewModel.userConfirmed.
            RideSettingsBottomSection(
                rideState = state,
                places = uploadingData,
                pricePreviewState = previewingPrice,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(MaterialTheme.colors.background, shape = RectangleShape),
                userConfirmed = viewModel::userConfirmed
            )
        }
    }

    @Composable
    fun RideSettingsPage(
        state: InRideSettingsViewModel.State,
        uploadingData: Resource<List<Place>>?,
        onEditConfirm: (EditItemState, DeliveryContact?) -> Unit
    ) {

        // The effect is keyed on a Boolean, so it restarts only when the upload switches into or
        // out of Success. When it becomes Success, onBackClicked finishes the activity.
        LaunchedEffect(key1 = uploadingData is Success) {
            if (uploadingData is Success) {
                onBackClicked()
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // These checks run during composition. Each Fail is shown as an error toast, and the
            // view model is then notified through uploadErrorShown or pricePreviewErrorShown.
            if (uploadingData is Fail) {
                LocalToast.current.error(uploadingData)
                viewModel.uploadErrorShown()
            }

            if (state.previewedPrice is Fail) {
                LocalToast.current.error(state.previewedPrice)
                viewModel.pricePreviewErrorShown()
            }

            RideSettingsContent(
                state = state,
                uploadingData = uploadingData,
                previewingPrice = state.previewedPrice,
                onEditConfirm = onEditConfirm
            )
            // When the driver tooltip is tapped, the event is logged first. If the ride's chat
            // config is enabled, in-app chat opens; otherwise the driver's phone number is passed
            // to the messaging app. If the driver, profile, phone number or activity is null,
            // nothing opens.
            RideTooltip(rideState = state) {
                log(inRideSettingsChatDriver)
                if (args.ride.chatConfig.enabled) {
                    activity?.navigateToChat(args.ride)
                } else {
                    args.ride.driver?.profile?.phoneNumber?.let { phoneNumber ->
                        activity?.let { openMessagingApp(it, phoneNumber) }
                    }
                }
            }
        }
    }

    /**
     * Renders the page with rideSettingViewModelState, an IdleState upload and a confirm callback
     * that does nothing. A live view model is still needed for the lambdas the page builds.
     */
    @Preview(device = Devices.NEXUS_5)
    @Composable
    fun RideSettingPagePreview() {
        PassengerPreview {
            RideSettingsPage(
                rideSettingViewModelState,
                IdleState, onEditConfirm = {_,_->
            }
                )
        }
    }

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // With this strategy, the composition is released when the view leaves the window or
            // is released from a pooling container, instead of following the fragment's view
            // lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                PassengerTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        // Both values are remembered above the nav host, so the "main" page and
                        // the "editConfirmation" sheet share them. They start as null, so the
                        // sheet sees null if it opens before any confirm callback has set them.
                        var editData by remember {
                            mutableStateOf<EditItemState?>(null)
                        }
                        var contact by remember {
                            mutableStateOf<DeliveryContact?>(null)
                        }
                        WithNavigation(Modifier.fillMaxSize(), navController = rememberNavController()) { navHost ->
                            TapsiAnimatedNavHost(
                                navHost,
                                startDestination = "main",
                                Modifier.fillMaxSize()
                            ) {
                                composable("main") {
                                    // Each time the main destination recomposes, it takes the
                                    // current state snapshot from the view model. Upload progress
                                    // is observed separately from LiveData.
                                    val state = viewModel.state().value

                                    RideSettingsPage(
                                        state,
                                        uploadingData = viewModel.uploadingData.observeAsState().value,
                                        onEditConfirm = { data, contactItem ->
                                            editData = data
                                            contact = contactItem
                                            navHost.navigate("editConfirmation")
                                        }
                                    )
                                }
                                // The sheet receives the stored item and contact, plus two
                                // fragment methods: onEditClicked to open the edit map and
                                // onRemoveDestination to delete the destination.
                                bottomSheet("editConfirmation") {
                                    ConfirmEditBottomSheet(
                                        navHost,
                                        editData,
                                        contact,
                                        ::onEditClicked,
                                        ::onRemoveDestination
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds what the confirmation sheet needs about one destination: the button and screen titles
     * to show and the destination itself.
     */
    data class EditItemState(
        val editButtonTitle: String,
        val editTitle: String,
        val item: DestinationState.Destination
    )

    /**
     * Only an EditSearchRequest paired with an EditSearchResult is handled here, and returning
     * true marks the result as consumed. An editing request replaces the destination at its stored
     * index; any other request appends a new destination. Every other request and result pair is
     * passed to the superclass.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is EditSearchRequest && result is EditSearchResult) {
            if (request.isEditing)
                viewModel.updateDestination(
                    request.editingDestinationIndex,
                    result.place,
                    result.receiver
                )
            else
                viewModel.addDestination(result.place, result.receiver)
            return true
        }

        return super.onResultProvided(request, result)
    }

    /**
     * Returns the last destination's position, or the origin's position when the destination list
     * is empty. With no destinations, the add flow therefore centres the map on the origin.
     */
    private fun getLastDestinationLatLng(): LatLng {
        val lastDest =
            viewModel.currentState.destinations.lastOrNull()
        return (lastDest ?: viewModel.currentState.origin).location.toLatLng()
    }

    private fun navigateToEditMap(title: String) {
        log(addDestinationEvent)
        val originLatLng = getLastDestinationLatLng()
        // This request carries no receiver, a false flag and index -1, unlike the edit flow's
        // request, which carries the destination's own index. As a result, onResultProvided sends
        // the answer to addDestination.
        val request = EditSearchRequest(originLatLng, null, false, -1)
        val origin = viewModel.currentState.origin.location.toLatLng()
        // Every current destination is passed to the map as one of the other destinations, since
        // none of them is being replaced.
        val destinations = viewModel.currentState.destinations.map {
            it.location.toLatLng()
        }
        findNavController().navigate(
            RideNavDirections.actionRideToEditMap(
                RideEditDestinationsNto(
                    request = request,
                    camera = originLatLng,
                    origin = origin,
                    otherDestinations = destinations,
                    buttonTitle = title
                )
            )
        )
    }

    /**
     * The destination is removed by its place, together with any delivery contact that goes with
     * it.
     */
    private fun onRemoveDestination(dest: DestinationState.Destination, contact: DeliveryContact?) {
        viewModel.removeDestination(dest.place, contact)
    }

    /**
     * Opens the edit map for an existing destination after a 400 ms delay, inside a coroutine
     * started by launch. The receiver is looked up by the destination's index, and getOrNull
     * yields null when receivers is null or the index is out of range. The request is marked as
     * editing at that index, so the map's answer replaces the destination instead of adding one.
     */
    private fun onEditClicked(editTitle: String, item: DestinationState.Destination, contact: DeliveryContact?) {
        launch {
            delay(400)
            val latLng = item.place.location.toLatLng()
            val index = viewModel.indexOfDestination(item.place)
            val request =
                EditSearchRequest(
                    latLng,
                    viewModel.currentState.receivers?.getOrNull(
                        index
                    ),
                    true,
                    index
                )
            val origin = viewModel.currentState.origin.location.toLatLng()
            // The destination being edited is left out of the other destinations
            val destinations = viewModel.currentState.destinations.map {
                it.location.toLatLng()
            }.filterIndexed{ idx,_ -> idx != viewModel.indexOfDestination(item.place) }

            findNavController().navigate(
                RideNavDirections.actionRideToEditMap(
                    RideEditDestinationsNto(
                        request = request,
                        camera = latLng,
                        origin = origin,
                        otherDestinations = destinations,
                        buttonTitle = editTitle
                    )
                )
            )
        }
    }

    /**
     * Back finishes the whole activity rather than popping this fragment, so leaving the screen
     * also ends the activity hosting it.
     */
    private fun onBackClicked() {
        requireActivity().finish()
    }

    /**
     * Called from the return-to-origin toggle; the new value is passed to the view model.
     */
    private fun updateHasReturn(hasReturn: Boolean) {
        viewModel.updateHasReturn(hasReturn)
    }

    /**
     * Called from the payer row, which is only shown for delivery rides; the chosen payer is
     * passed to the view model.
     */
    private fun updatePayer(payer: Payer){
        viewModel.updatePayer(payer)
    }
}
