package taxi.tap30.passenger.feature.ride

import app.state.IdleState
import app.state.Success
import kotlinx.coroutines.flow.FlowCollector
import label.LabelState
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

/**
 * The ride's service config gives the car icon drawn for the driver on the map.
 */
@Suppress("FunctionName")
fun MapCarIconUpdate(config: TorvaVexServiceConfig): RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(driverMarkerUrl = Success(config.mapCarIconUrl))
}

@Suppress("FunctionName")
fun MapChangesListener(viewModel: RideViewModel): FlowCollector<MapConfig> = FlowCollector { mapConfig ->
    viewModel.applyState { copy(mapConfig = Success(mapConfig)) }
}

/**
 * A FAQ badge above zero means there are unread answers.
 */
@Suppress("FunctionName")
fun UnreadMessageListener(viewModel: RideViewModel): FlowCollector<MenuNotifications> = FlowCollector { notifications ->
    viewModel.applyState { copy(hasFaqNotification = Success(notifications.faq.badgeNumber > 0)) }
}

/**
 * Posts the driver's picture; a ride without a driver leaves the last value.
 */
@Suppress("FunctionName")
fun DriverImageLoader(ride: Ride, viewModel: RideViewModel): suspend () -> Unit = {
    ride.driver?.profile?.pictureUrl?.let { viewModel.driverImageProfile.postValue(Success(it)) }
}

/**
 * The in-ride tip tutorial while not yet fulfilled (the pages point it at the payment row); fulfilling it
 * (tutorialFulfill) drops it from the hints.
 */
@Suppress("FunctionName")
fun HintsFetcher(viewModel: RideViewModel): FlowCollector<GetHintsDto> = FlowCollector { hints ->
    viewModel.applyState { copy(tutorials = hints.tutorials.orEmpty().filter { it.key.value == Hint.inRideTipTutorialKey }) }
}

@Suppress("FunctionName")
fun InfoStateCollector(viewModel: RideViewModel): FlowCollector<LabelState> = FlowCollector { label ->
    viewModel.applyState { copy(mapLabel = Success(label)) }
}

/**
 * The line price's finalization countdown, "mm:ss".
 */
@Suppress("FunctionName")
fun StringCollector(viewModel: RideViewModel): FlowCollector<String> = FlowCollector { time ->
    viewModel.applyState { copy(lineFinalizationTime = Success(time)) }
}

/**
 * Takes the ride's status text. The safety itself is not kept in this state (the safety buttons
 * read it from their own view model).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RideWithSafetyUpdater(ride: Ride, viewModel: RideViewModel, activeSafety: ActiveSafety?): suspend () -> Unit = {
    viewModel.applyState { copy(statusInfo = ride.statusInfo?.let { Success(it) } ?: IdleState) }
}

/**
 * The driver counts as hearing impaired only while the UI for it applies (assigned or arrived).
 */
@Suppress("FunctionName")
fun RideHearingStatusUpdate(ride: Ride, showHearingImpairedUi: Boolean): RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(isHearingImpaired = showHearingImpairedUi && ride.driver?.profile?.hearingImpaired == true)
}
