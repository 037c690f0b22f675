/*
 * Turns the current ride and its active safety state into one navigation target held in this view
 * model's state. From init, a combined flow of both sources is collected on the IO dispatcher, and
 * each emission either sets a RideState chosen by ride status or clears it to null. Callers call
 * navigationCompleted after acting on a target so it is not delivered again.
 */
package app.ride.navigation

import app.di.RideState
import app.flow.CoroutineDispatcherProvider
import ridestate.GetRideUseCase
import app.safety.GetActiveSafetyUseCase
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag

class InRideNavigationViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val getRideActiveSafetyState: GetActiveSafetyUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<InRideNavigationViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {
    data class State(
        val navigation: RideState? = null
    )

    init {
        observeRide()
    }

    private fun observeRide() = launch {
        withContext(ioDispatcher()) {
            // combine emits only once both flows have emitted, then on every change of either;
            // collectLatest cancels handling of the previous pair when a newer one arrives.
            getRideUseCase.getRide()
                .combine(getRideActiveSafetyState.execute()) { ride, safety -> ride to safety }
                .collectLatest { (ride, safety) ->
                    when {
                        // Any status not matched below leaves the current state unchanged.
                        ride == null -> resetState()
                        ride.status == RideStatus.FINDING_DRIVER -> ride.showRideUnlessPrebook()
                        ride.status == RideStatus.DRIVER_ASSIGNED -> resetState()
                        ride.status == RideStatus.DRIVER_ARRIVED -> resetState()
                        ride.status == RideStatus.ON_BOARD -> resetState()
                        ride.status == RideStatus.CANCELED ||
                                ride.status == RideStatus.DRIVER_NOT_FOUND -> showCanceledRide()
                        // A null safety value counts as not in progress, so a finished ride with
                        // no safety data still goes to Rating.
                        ride.status == RideStatus.FINISHED && safety?.status != "IN_PROGRESS" -> {
                            ride.showFinishedRide()
                        }
                        ride.status == RideStatus.FINISHED && safety?.status == "IN_PROGRESS" -> resetState()
                    }
                }
        }
    }

    fun navigationCompleted() {
        resetState()
    }

    // Prebooked rides get no finding-driver navigation
    private fun Ride.showRideUnlessPrebook() {
        // Null tags make the check false, so such a ride is treated as not prebooked and gets
        // BrateNor.
        if (tags?.any { it is RideTag.Prebook } == true) {
            resetState()
        } else {
            applyState { copy(navigation = RideState.BrateNor(ride = this@showRideUnlessPrebook)) }
        }
    }

    private fun Ride.showFinishedRide() {
        applyState { copy(navigation = RideState.Rating(ride = this@showFinishedRide)) }
    }

    /**
     * Canceled and driver-not-found rides share this Idle target, which carries no ride.
     */
    private fun showCanceledRide() {
        applyState { copy(navigation = RideState.Idle) }
    }

    /**
     * A null navigation means no pending target.
     */
    fun resetState() {
        applyState { copy(navigation = null) }
    }
}
