/*
 * Runs two actions for the ride that getRideUseCase currently holds: fetching a price estimate and
 * submitting a price. If there is no current ride, both actions do nothing. Each action publishes
 * LoadingState, runs its API call on the IO dispatcher, then publishes ResultSuccess or ErrorState
 * keyed by the ride id. A fetched estimate is kept in dorreVanDataStore, and dorreVan() reads it
 * back from there.
 */
package dorrevan

import app.base.BaseViewModel
import app.flow.CoroutineDispatcherProvider
import app.errors2.DefaultErrorParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.DorreVanPriceApi
import ride.SubmitDorreVanUseCase
import ride.DorreVanInput
import sms.SingleLiveEvent
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultState
import app.state.ResultSuccess
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.DorreVanPrice
import ridestate.GetRideUseCase

class DorreVanViewModel(
    private val dorreVanRepository: DorreVanPriceApi,
    private val getRideUseCase: GetRideUseCase,
    private val makeSubmitDorreVan: SubmitDorreVanUseCase,
    private val errorParser: DefaultErrorParser,
    private val dorreVanDataStore: DorreVanInfoStore,
    private val dorreVanConfirmEventLoggerUseCase: DorreVanLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {
    /**
     * On success this carries the fetched price paired with the ride's passengerShare as read when
     * the fetch started.
     */
    val dorreVanPrice = SingleLiveEvent<ResultState<RideId, Pair<DorreVanPrice, Long>>>()
    val dorreVan = SingleLiveEvent<ResultState<RideId, Unit>>()
    fun estimateDorreVanPrice() {
        getRideUseCase.getRide().value?.let { ride: Ride ->
            launch {
                // If this state is still LoadingState, the call returns without starting a second
                // request.
                if (dorreVanPrice.value is LoadingState) return@launch
                dorreVanPrice.value = LoadingState(ride.id)
                // runCatching returns failures as a Result instead of throwing, and onSuccess or
                // onFailure then run back in the launch context, where the LiveData is set.
                withContext(ioDispatcher()) {
                    runCatching {
                        dorreVanRepository.getUrgentPriceForRide(ride.id)
                    }
                }.onSuccess { dorreVanPriceResult ->
                    dorreVanPrice.value =
                        ResultSuccess(ride.id, Pair(dorreVanPriceResult, ride.passengerShare))
                    // The estimate is saved with its ride id so that dorreVan() can submit this
                    // price, but only for the same ride.
                    dorreVanDataStore.updateDorreVan(
                        DorreVanInfo(ride.id, dorreVanPriceResult.dorreVanPrice)
                    )
                }.onFailure {
                    it.printStackTrace()
                    // On failure the store is left as it was, so an earlier estimate for the same
                    // ride can still be submitted.
                    dorreVanPrice.value = ErrorState(ride.id, it, errorParser.parse(it))
                }
            }
        }
    }

    fun dorreVan() {
        getRideUseCase.getRide().value?.let { ride: Ride ->
            launch {
                if (dorreVan.value is LoadingState) return@launch
                dorreVan.value = LoadingState(ride.id)
                // a stored estimate only applies to the ride it was made for
                val dorreVanInfo = dorreVanDataStore.dorreVanInfo()
                // For example, if the stored estimate is for ride A and the current ride is B, B's
                // passengerShare is submitted.
                val urgentPrice = if (dorreVanInfo != null && dorreVanInfo.rideId == ride.id)
                    dorreVanInfo.dorreVanPrice
                else
                    ride.passengerShare

                withContext(ioDispatcher()) {
                    runCatching {
                        makeSubmitDorreVan.coroutine(
                            DorreVanInput(
                                ride.id, urgentPrice
                            )
                        )
                        // The result is reduced to Unit because only completion is reported.
                        Unit
                    }
                }.onSuccess {
                    // The event is logged only after the submit succeeds. On failure nothing is
                    // logged.
                    dorreVanConfirmEventLoggerUseCase.execute(ride)
                    dorreVan.value = ResultSuccess(ride.id, Unit)
                }.onFailure {
                    dorreVan.value = ErrorState(ride.id, it, errorParser.parse(it))
                    it.printStackTrace()
                }
            }
        }
    }
}
