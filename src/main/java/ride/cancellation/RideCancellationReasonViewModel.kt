/*
 * Runs the ride cancellation screen. It loads the cancellation reasons for the current ride and
 * cancels a ride with a chosen reason. Progress for each request goes out through two
 * single-delivery events that the screen observes. Both requests run on the IO dispatcher, and any
 * failure becomes an error state built by the error parser. Once the screen has acted on a cancel
 * result, it calls navigationCompleted to clear that event.
 */
package ride.cancellation

import analytics2.AnalyticsEventFactory
import app.errors2.DefaultErrorParser
import app.executor.AppServiceTypeProvider
import app.state.Loading
import app.state.ErrorState
import app.state.Fail
import app.state.LoadingState
import app.state.Resource
import app.state.ResultState
import app.state.ResultSuccess
import app.state.Success
import app.fenbenix.DefaultStateViewModel
import app.store.IsInRideDataStore
import passenger.api.RideApi2
import person.info.RideHistoryRepository
import person.info.mapToReceiverInfo
import person.info.mapToSenderInfo
import usecase.RideNotifier
import ridestate.GetRideUseCase
import ridestate.getRideId
import ride.usecase.CancelRideLogger
import ride.usecase.InRideDeafDriverNotifier
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RideCancellationReasonViewModel(
        private val rideRepository: RideApi2,
        private val getRideUseCase: GetRideUseCase,
        private val errorParser: DefaultErrorParser,
        private val updateRideDriverDeafness: InRideDeafDriverNotifier,
        private val isInRideDataStore: IsInRideDataStore,
        private val updatePeykSenderInfo: RideHistoryRepository,
        private val updatePeykReceivers: RideNotifier,
        private val getApplicationServiceType: AppServiceTypeProvider,
        private val cancelRideConfirmEventLoggerUserCase: CancelRideLogger
) : DefaultStateViewModel() {

    /**
     * Starts as null, meaning no cancel action is pending, and navigationCompleted sets it back to
     * null.
     */
    val cancelRideAction: SingleLiveEvent<ResultState<Unit, Unit>?> =
            SingleLiveEvent<ResultState<Unit, Unit>?>().apply { value = null }

    val getCancellationReasonAction: SingleLiveEvent<Resource<RideCancellation>> =
            SingleLiveEvent()


    /**
     * The steps run in this order: log the analytics click, start the delivery info update without
     * waiting for it, publish Loading, then cancel. The cancel request and the deafness notifier
     * share one runCatching, so a throw from either gives ErrorState, and the confirm logger runs
     * only when both succeed.
     */
    fun cancelRide(rideId: RideId, selectedReason: CancellationReason): Job = launch {
        logCancelRideConfirmation(selectedReason)
        updatePeykInfo(rideId)
        cancelRideAction.value = LoadingState(Unit)

        withContext(ioDispatcher()) {
            runCatching {
                rideRepository.cancelRide(rideId, selectedReason)
                // Reached only if the cancel request did not throw.
                updateRideDriverDeafness.rideCancelled(rideId)
            }
        }.fold(
                onSuccess = {
                    cancelRideConfirmEventLoggerUserCase.execute(rideId, selectedReason.text)
                    cancelRideAction.value = ResultSuccess(Unit, Unit)
                },
                onFailure = { throwable ->
                    cancelRideAction.value = ErrorState(Unit, throwable, errorParser.parse(throwable))
                }
        )
    }

    fun currentRide(): Ride? {
        return isInRideDataStore.currentValue()
    }

    /**
     * Analytics failures are caught and printed, so they never stop the cancel flow.
     */
    fun logCancelRideConfirmation(selectedReason: CancellationReason) {
        runCatching {
            AnalyticsEventFactory.logCancelRideConfirmationClickedEvent(selectedReason.text)
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
    }

    // For delivery rides, pushes the sender and receiver info of the ride being cancelled
    private fun updatePeykInfo(rideId: RideId) {
        // Runs in its own coroutine, so cancelRide does not wait for it, and its exceptions are
        // outside cancelRide's runCatching.
        launch {
            withContext(ioDispatcher()) {
                val applicationServiceType = getApplicationServiceType.execute(this@launch)

                if (applicationServiceType.value == AppServiceType.Delivery) {
                    // Stops early when no ride is held or the held ride's id differs from rideId,
                    // so info from another ride is never sent.
                    val ride = getRideUseCase.getRide().value?.takeIf { it.id == rideId }
                            ?: return@withContext
                    updatePeykSenderInfo.execute(ride.mapToSenderInfo())
                    updatePeykReceivers.execute(ride.mapToReceiverInfo())
                }
            }
        }
    }

    internal fun loadCancellationReasons(): Job = launch {

        // Loading marks a request in flight, so repeated calls while loading start no second
        // request.
        if (getCancellationReasonAction.value is Loading)
            return@launch

        getCancellationReasonAction.value = Loading

        withContext(ioDispatcher()) {
            runCatching {
                // If the ride id is null, the non-null assertion throws inside runCatching, and
                // the result becomes Fail instead of escaping.
                rideRepository.getCancellationReason(getRideUseCase.getRideId()!!)
            }
        }.fold(onSuccess = { cancellationReasons ->
            getCancellationReasonAction.value = Success(cancellationReasons)

        }, onFailure = { throwable ->
            throwable.printStackTrace()
            getCancellationReasonAction.value = Fail(throwable, errorParser.parse(throwable))
        })

    }

    /**
     * Clears the cancel result so that an already handled result is not delivered again.
     */
    fun navigationCompleted() {
        cancelRideAction.value = null
    }
}
