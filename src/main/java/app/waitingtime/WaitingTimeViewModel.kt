/*
 * Mirrors the current ride's waiting time into screen state and submits new waiting-time values
 * through the update use case. onCreate starts a collector on the ride flow. That collector stores
 * each non-null ride as currentRide and copies its waiting minutes and an on-board flag into
 * State. updateWaitingTime depends on that stored ride: it posts Loading, runs the update on the
 * IO dispatcher, and reports Fail or Success through a one-shot event stream exposed by
 * updateWaitingTimeMinutesEvents.
 */
package app.waitingtime

import androidx.lifecycle.LiveData
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import ridestate.GetRideUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.usecase.UpdateRideWaitingTimeUseCase
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class WaitingTimeViewModel(
    private val updateRideWaitingTime: UpdateRideWaitingTimeUseCase,
    private val errorParser: DefaultErrorParser,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<WaitingTimeViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    private val waitingTimeEvents = SingleLiveEvent<Resource<Int>>()
    /**
     * Set only by setCurrentRide; while it is null, updateWaitingTime does nothing and emits no
     * event.
     */
    private var currentRide: Ride? = null

    val currentRideStatus: Ride?
        get() {
            return getRideUseCase.ride.value
        }

    private fun observeRideStatus() {
        launch {
            withContext(ioDispatcher()) {
                // Null rides are skipped here and in collect, so the last non-null ride stays
                // stored.
                getRideUseCase.ride.value?.run {
                    setCurrentRide(this)
                }

                getRideUseCase.ride.collect {
                    it?.run {
                        setCurrentRide(this)
                    }
                }
            }
        }
    }

    private fun setCurrentRide(ride: Ride) {
        currentRide = ride
        applyState {
            copy(
                waitingTimeMinutes = ride.waitingTime,
                shouldShowWaitingTime = listOf(RideStatus.ON_BOARD).contains(ride.status)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()

        observeRideStatus()
    }

    fun updateWaitingTime(waitingTime: Int) {
        currentRide?.run {
            val rideId = this.id
            waitingTimeEvents.value = Loading //Start Loading
            launch {
                val result = withContext(ioDispatcher()) {
                    runCatching {
                        updateRideWaitingTime.execute(
                            rideId = rideId,
                            waitingTimeMinutes = waitingTime
                        )
                    }
                }

                // This branch handles failure. The elvis branch runs only when no exception was
                // caught, posting the requested minutes as Success.
                result.exceptionOrNull()?.run {
                    this.printStackTrace()
                    withContext(uiDispatcher()) {
                        waitingTimeEvents.value = Fail(this@run, errorParser.parse(this@run))
                    }
                } ?: withContext(uiDispatcher()) {
                    waitingTimeEvents.value = Success(waitingTime)
                }
            }
        }
    }

    fun updateWaitingTimeMinutesEvents(): LiveData<Resource<Int>> {
        return waitingTimeEvents
    }

    data class State(
        val waitingTimeMinutes: Int = 0,
        val shouldShowWaitingTime: Boolean = false
    )
}
