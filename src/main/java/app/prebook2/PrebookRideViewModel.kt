/*
 * Tracks an active ride that carries a prebook tag and lets the user cancel that ride. On create,
 * the current ride is read once to find its prebook id, which is fetched with retries on the IO
 * dispatcher into activePrebookInfoInRide. The ride stream is then collected into
 * State.activeRide. Cancellation runs separately and reports loading, success or error through
 * cancelRideAction, which clearCancelRideAction resets once no request is pending.
 */
package app.prebook2

import androidx.lifecycle.MutableLiveData
import app.fenbenix.InitialStateViewModel
import app.state.Loading
import app.state.ErrorState
import app.state.Fail
import app.state.IdleState
import app.state.LoadingState
import app.state.Resource
import app.state.ResultState
import app.state.ResultSuccess
import app.state.Success
import app.errors2.ActivePrebookNotFoundException
import sms.SingleLiveEvent
import passenger.api.PreBookApi
import passenger.api.RideApi2
import ridestate.GetRideUseCase
import ridestate.getRideId
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrebookRideViewModel(
    private val preBookingRepository: PreBookApi,
    private val rideRepository: RideApi2,
    private val getRideUseCase: GetRideUseCase
) : InitialStateViewModel<PrebookRideViewModel.State>(State()) {
    internal val cancelRideAction = SingleLiveEvent<ResultState<Unit, Unit>?>().apply {
        value = null
    }
    internal val activePrebookInfoInRide: MutableLiveData<Resource<PreBook>> = MutableLiveData()
    fun cancelRideRequest() = launch {
        // Setting LoadingState before the IO call makes repeated taps return here, so only one
        // cancel request is in flight at a time.
        if (cancelRideAction.value is LoadingState) return@launch
        cancelRideAction.value = LoadingState(Unit)

        withContext(ioDispatcher()) {
            // A null ride id throws inside runCatching, so it ends up as ErrorState rather than a
            // crash.
            runCatching<Unit> { rideRepository.cancelRideRequest(getRideUseCase.getRideId()!!) }
        }.fold(
            onSuccess = { cancelRideAction.value = ResultSuccess(Unit, Unit) },
            onFailure = {
                cancelRideAction.value = ErrorState(Unit, it)
            }
        )
    }
    fun clearCancelRideAction() {
        // Leaving LoadingState in place keeps the guard in cancelRideRequest working until the
        // result arrives.
        if (cancelRideAction.value !is LoadingState) {
            cancelRideAction.value = null
        }
    }
    fun loadPrebookFromRide() {
        try {
            // A missing tag list or a missing prebook tag throws, is caught below and printed, and
            // leaves the state unchanged.
            getRideUseCase.getRide().value?.let { ride ->
                val prebook = ride.tags!!
                    .firstOrNull { tag -> tag is RideTag.Prebook }!! as RideTag.Prebook
                getPrebookById(prebook.prebookId)
                applyState { copy(activeRide = Success(ride)) }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Retries the lookup up to maxCount times, waiting delayTime between failed attempts.
    private suspend fun fetchPrebookWithRetry(
        id: String,
        maxCount: Int = 1_000,
        delayTime: Long = 3_000
    ): List<PreBook> {
        var retries = 0
        var lastError: Exception? = null
        while (retries < maxCount) {
            try {
                return preBookingRepository.getPrebookById(id)
            } catch (e: Exception) {
                lastError = e
                retries++
                if (maxCount > retries) {
                    delay(delayTime)
                } else break
            }
        }
        // With the defaults, up to 1000 attempts and 999 waits of 3000 ms can pass, about 50
        // minutes, before the last error is rethrown.
        throw lastError!!
    }

    fun getPrebookById(id: String) = launch {
        // Skips fetching while the value is Loading.
        if (activePrebookInfoInRide.value is Loading) return@launch
        withContext(ioDispatcher()) { runCatching { fetchPrebookWithRetry(id) } }
            .fold(
                onSuccess = { response ->
                    if (response.size == 1 && response.first().id == id) {
                        activePrebookInfoInRide.value = Success(response.first())
                    } else {
                        activePrebookInfoInRide.value = Fail(ActivePrebookNotFoundException())
                    }
                },
                onFailure = {
                    activePrebookInfoInRide.value = Fail(it)
                }
            )
    }

    fun listenToRideObserver() {
        launch {
            getRideUseCase.getRide().collect { ride ->
                if (ride != null) {
                    applyState { copy(activeRide = Success(ride)) }
                }
        }
    }
    }
    override fun onCreate() {
        super.onCreate()
        // The one-off load reads the ride's current value, and the collector then applies every
        // later non-null ride.
        loadPrebookFromRide()
        listenToRideObserver()
    }

    data class State(val activeRide: Resource<Ride> = IdleState)

    companion object
}
