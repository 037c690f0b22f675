/*
 * Pages a user's ride history into the State held by the base view model, and decides whether the
 * previous-rides retry option is shown. onCreate resets the page counter and calls
 * checkRideStatus. That sets canRetryPreviousRides, reads the in-ride store off the UI thread, and
 * then starts the first history page through loadMore, whatever the read returned. Each later
 * loadMore call appends the next page to loadedRides and advances page. A failure goes both into
 * the paged state and, as a parsed message, into rideHistoryError.
 */
package ridehistory2

import androidx.lifecycle.LiveData
import app.errors2.DefaultErrorParser
import app.executor.AppServiceTypeProvider
import app.flow.CoroutineDispatcherProvider
import ridestate.GetRideUseCase
import app.state.IdleState
import app.state.PagedResource
import app.state.PagedResourceRequest
import app.state.Resource
import app.state.Success
import app.state.hasMorePages
import app.state.isLoading
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import app.fenbenix.InitialStateViewModel
import app.store.IsInRideDataStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideStatus

class RideHistoryViewModel(
    private val getRideHistoryItems: GetRideHistoryItemsUseCase,
    private val isInRideDataStore: IsInRideDataStore,
    private val errorParser: DefaultErrorParser,
    private val getRideUseCase: GetRideUseCase,
    private val getApplicationServiceType: AppServiceTypeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    InitialStateViewModel<RideHistoryViewModel.State>(
        State(), coroutineDispatcherProvider
    ) {

    /**
     * The next page number to request. It starts at 1 and only goes up after a successful fetch,
     * so a page that failed is requested again on the next call.
     */
    private var page = 1
    /**
     * Holds every page fetched so far, and the same list is passed as data on each successful
     * load.
     */
    private val loadedRides = arrayListOf<RideHistory>()
    private val rideHistoryError = SingleLiveEvent<String>()

    /**
     * True only when the current ride's status counts as ended and the service type is not
     * Delivery. A missing ride counts as ended, and a FINISHED ride under Delivery gives false.
     */
    fun hasEndedRideForHistory(): Boolean {
        val isDelivery = getApplicationServiceType.statedInFlow.value == AppServiceType.Delivery
        val ride = getRideUseCase.ride.value
        return isRideStatusEnded(ride?.status) && !isDelivery
    }

    fun checkRideStatus() {
        // The flag update and the store read run as two separate coroutines, so the flag does not
        // wait for the read.
        launch {
            applyState {
                copy(canRetryPreviousRides = hasEndedRideForHistory())
            }
        }
        launch {
            withContext(ioDispatcher()) {
                // runCatching inside withContext turns any store error into a Result, which is
                // handled back in the outer coroutine.
                runCatching {
                    isInRideDataStore.get().awaitSingleOrNull()
                }
            }
                .onSuccess { ride ->
                    if (ride != null) applyState {
                        copy(
                            ride = Success(
                                ride
                            )
                        )
                    }
                    // The first history page is requested once the in-ride read finishes,
                    // whether or not it returned a ride. A failed read prints the trace and still
                    // loads history.
                    loadMore()
                }
                .onFailure { it.printStackTrace(); loadMore() }
        }

    }

    /**
     * The when covers every RideStatus plus null, and null counts as ended.
     */
    fun isRideStatusEnded(status: RideStatus?) = when (status) {
        RideStatus.FINDING_DRIVER -> false
        RideStatus.DRIVER_NOT_FOUND -> true
        RideStatus.DRIVER_ASSIGNED -> false
        RideStatus.DRIVER_ARRIVED -> false
        RideStatus.ON_BOARD -> false
        RideStatus.CANCELED -> true
        RideStatus.FINISHED -> true
        null -> true
    }

    /**
     * Returns false and does nothing while a page is loading or after an empty page has ended
     * paging. Otherwise it returns true at once, before the fetch finishes.
     */
    fun loadMore() = if (currentState.rideHistory.isLoading || !currentState.rideHistory.hasMorePages())
        false
    else {
        // The loading state is set before launching, so a second call made before the coroutine
        // runs sees isLoading and does not request the same page twice.
        applyState { copy(rideHistory = currentState.rideHistory.toLoading()) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // the items are fetched within the scope of the outer launch
                    getRideHistoryItems.get(page, this@launch)
                }
            }
                .onSuccess { rides ->
                    page++
                    loadedRides.addAll(rides)
                    applyState {
                        // An empty page sets hasMorePages to false and stops paging. newTotal
                        // is the size of the page just fetched, not the running total: a third
                        // page of 10 gives 10 while data holds 30.
                        copy(
                            rideHistory = currentState.rideHistory.toLoaded(
                                data = loadedRides,
                                newPage = page,
                                newTotal = rides.size,
                                hasMorePages = rides.isNotEmpty()
                            )
                        )
                    }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    // toFailed receives both the raw error and its parsed message.
                    applyState {
                        copy(
                            rideHistory = currentState.rideHistory.toFailed(
                                error,
                                errorParser.parse(error)
                            )
                        )
                    }
                    // The error event is set on the UI dispatcher rather than on the IO dispatcher
                    // the fetch ran on.
                    withContext(uiDispatcher()) {
                        rideHistoryError.setValue(errorParser.parse(error))
                    }
                }
        }
        true
    }


    override fun onCreate() {
        super.onCreate()
        // The page counter is reset before the ride check triggers the first load.
        page = 1
        checkRideStatus()
    }

    /**
     * By default, history starts as a request for page 1 with limit 10, the ride stays idle until
     * the store returns one, and retry is off.
     */
    data class State(
        val rideHistory: PagedResource<@JvmSuppressWildcards List<RideHistory>> = PagedResourceRequest(
            page = 1,
            limit = 10
        ),
        val ride: Resource<@JvmSuppressWildcards Ride> = IdleState,
        val canRetryPreviousRides: Boolean = false
    )

    /**
     * Exposes the error event as a read-only LiveData.
     */
    fun rideHistoryErrorLiveData(): LiveData<String> = rideHistoryError
}
