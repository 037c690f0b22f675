/*
 * Holds app-level screen state: the FCM token, the selected service and whether a new ride may be
 * requested. onCreate starts two flow collections. One sends and stores the FCM token for users
 * past initial setup. The other mirrors the current service into State. selectService logs and
 * applies a user's choice, then picks a fab mode from that state and the current ride status.
 */
package app.resources7

import app.crash.AppDataStore
import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeHandler
import app.session.SendFcmToken
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import auth.user.UserStatusStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ridestate.GetRideUseCase
import superapp.SuperAppServiceSelectLogger
import superapp.home.FabMode
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideStatus

class AppViewModel(
    private val sendFcmToken: SendFcmToken,
    private val appDataStore: AppDataStore,
    private val userDataStore: UserStatusStore2,
    private val getRideUseCase: GetRideUseCase,
    private val setSelectedService: AppServiceTypeHandler,
    private val getCurrentServiceUseCase: AppServiceExecutor,
    private val superAppServiceSelectEventLoggerUseCase: SuperAppServiceSelectLogger
) : InitialStateViewModel<AppViewModel.State>(State()) {

    /**
     * A request is allowed when no ride exists or the last ride has ended; a ride with any status
     * other than FINISHED or CANCELED returns false.
     */
    fun canRequestRide(): Boolean {
        val ride = getRideUseCase.ride.value
        if (ride == null) return true

        return ride.status == RideStatus.FINISHED || ride.status == RideStatus.CANCELED
    }

    private fun observeOnCurrentService() {
        launch {
            getCurrentServiceUseCase.execute()
                .collect(SelectedServiceCollector())
        }
    }

    /**
     * Token observation starts only when the stored user status reports isPastInit; a null status
     * or false leaves the token in its idle state for good.
     */
    private fun observeToAppDataStore() = launch {

        val userStatus = userDataStore.getCurrentUserStatus()

        if (userStatus?.isPastInit == true) {
            appDataStore.observeFCMToken()
                .collect(TokenCollector(this))
        }

    }

    /**
     * Both observers are started here, so neither the token nor currentService in State changes
     * before onCreate runs.
     */
    override fun onCreate() {
        super.onCreate()

        observeToAppDataStore()
        observeOnCurrentService()
    }


    /**
     * token stays IdleState until the first token emission is handled, and currentService stays
     * null until the service flow emits.
     */
    data class State(
        val token: Resource<String> = IdleState,
        val canRequestRide: Boolean = true,
        val currentService: AppServiceType? = null,
    )

    // Sends the FCM token on the IO dispatcher, then stores the token in the state.
    private inner class TokenCollector(
        private val scope: CoroutineScope
    ) : FlowCollector<String> {

        override suspend fun emit(token: String) {
            val result = withContext(ioDispatcher()) {
                runCatching {
                    sendFcmToken.coroutine(Unit)
                }
            }

            // A send failure is only printed and not rethrown, so the token below is still stored
            // as Success even when sending failed.
            result.exceptionOrNull()?.printStackTrace()

            applyState { currentState.copy(token = Success(token)) }
        }
    }


    private inner class SelectedServiceCollector : FlowCollector<AppServiceType?> {

        /**
         * A null emission is copied through as well, clearing any previously selected service in
         * state.
         */
        override suspend fun emit(value: AppServiceType?) {
            applyState {
                copy(currentService = value)
            }
        }

    }

    /**
     * Each of the four known service types is logged with its own label before it is applied; any
     * other type is applied without logging.
     */
    fun selectService(appServiceType: AppServiceType): FabMode {
        when (appServiceType) {
            AppServiceType.Cab -> {
                superAppServiceSelectEventLoggerUseCase.execute("cab")
            }
            AppServiceType.Delivery -> {
                superAppServiceSelectEventLoggerUseCase.execute("peyk")
            }
            AppServiceType.InterCity -> {
                superAppServiceSelectEventLoggerUseCase.execute("intercity")
            }
            AppServiceType.Others -> {
                superAppServiceSelectEventLoggerUseCase.execute("other")
            }
            else -> {}
        }
        setSelectedService.execute(appServiceType)

        // currentService is read from state, which only the service collector updates, not the
        // call above. Example: a service already in state plus a ride not yet FINISHED or CANCELED
        // gives FabModeIdle; a null service or no active ride gives FabModeNone.
        return if (currentState.currentService != null && !canRequestRide()) FabMode.FabModeIdle
        else FabMode.FabModeNone
    }


}
