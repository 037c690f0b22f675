/*
 * Holds the state of the map shown during a ride: the active ride, the ride's extra info and the
 * driver marker URL, plus a separate LiveData for map config. onCreate starts three long-running
 * collections on the IO dispatcher, then reads the car icon once from the ride's current value.
 * Each state change goes through applyState as a copy of the immutable State.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import ridestate.CacheGateway
import ridestate.GetRideUseCase
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.AppConfigApi
import ride.usecase.GetTorvaVexServiceConfigUseCase
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo

class InRideMapViewModel(
    private val getRideExtraInfoUseCase: CacheGateway,
    private val appRepository: AppConfigApi,
    private val getRideConfig: GetTorvaVexServiceConfigUseCase,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<InRideMapViewModel.State>(State(), coroutineDispatcherProvider) {

    private val _mapConfig = MutableLiveData<MapConfig>()
    val mapConfigChangesLiveData get() = _mapConfig as LiveData<MapConfig>

    /**
     * Reads the ride only once. If it is null at call time, driverMapMarkerUrl stays IdleState.
     */
    fun loadMapCarIcon() {
        getRideUseCase.ride.value?.let { ride ->
            applyState {
                copy(driverMapMarkerUrl = Success(getRideConfig.get(ride).mapCarIconUrl))
            }
        }

    }


    fun listenToMapConfigChanges() {
        launch {
            // Errors from the config flow are caught and dropped. Collection then stops, and
            // observers keep the last config they got.
            kotlin.runCatching {
                withContext(ioDispatcher()) {
                    appRepository.mapConfigFlow.collect {
                        // MutableLiveData.value has to be set on the main thread, so each emission
                        // switches back from the IO dispatcher.
                        withContext(uiDispatcher()) {
                            _mapConfig.value = it
                        }
                    }
                }
            }
        }
    }

    fun observeRideExtraInfo() {
        launch {
            kotlin.runCatching {
                withContext(ioDispatcher()) {
                    getRideExtraInfoUseCase.getRideExtraInfo().collect { extraInfo ->
                        applyState {
                            copy(rideExtraInfo = extraInfo)
                        }
                    }
                }
            }
        }
    }

    fun observeRideStatus() {
        launch {
            withContext(ioDispatcher()) {
                // Applies the ride that is current now, so activeRide is filled before the collect
                // below delivers later rides.
                getRideUseCase.ride.value?.let { ride ->
                    applyState {
                        copy(
                            activeRide = Success(ride)
                        )
                    }
                }
                getRideUseCase.ride.collect { ride ->

                    if (ride != null) {
                        applyState {
                            copy(
                                activeRide = Success(ride)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeRideExtraInfo()
        listenToMapConfigChanges()
        observeRideStatus()
        loadMapCarIcon()
    }

    /**
     * Both Resource fields start as IdleState and rideExtraInfo starts as null until their sources
     * first emit.
     */
    data class State(
        val rideExtraInfo: RideExtraInfo? = null,
        val activeRide: Resource<Ride> = IdleState,
        val driverMapMarkerUrl: Resource<String> = IdleState
    )

}
