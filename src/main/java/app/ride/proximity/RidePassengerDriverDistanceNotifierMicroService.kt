/*
 * While proximity is enabled and the app config carries a driver proximity checker config, this
 * periodically asks the checker for a ride id and eligibility and sends them to the server.
 * onStart chains transformLatest stages, so each new upstream value cancels the stage below it.
 * Availability switches config watching on or off, the config sets the ticker period in seconds,
 * and each tick runs one check-and-send. Nothing is sent while disabled or while the checker
 * config is null.
 */
package app.ride.proximity

import app.base.LifecycleController
import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import app.ride.proximity2.DriverProximityChecker
import app.ride.proximity2.GetProximityAvailabilityUseCase
import app.ride.proximity2.SendDriverProximityToServerUseCase
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RidePassengerDriverDistanceNotifierMicroService(
    private val getProximityAvailabilityUseCase: GetProximityAvailabilityUseCase,
    private val getRideEligibilityForProximityUseCase: DriverProximityChecker,
    private val sendDriverProximityToServerUseCase: SendDriverProximityToServerUseCase,
    private val appConfigDataStore: AppConfigRepository,
    dispatcher: CoroutineDispatcherProvider,
) :
    LifecycleController(dispatcher) {


    override fun onStart() {
        launch {
            getProximityAvailabilityUseCase.execute().transformLatest { enabled ->
                emitAll(
                    if (enabled) appConfigDataStore.appConfigFlow()
                    else emptyFlow()
                )
            }
                .transformLatest {
                    // Re-emits the nested config, so the ticker restarts on every config emission,
                    // even when the checker config itself is unchanged.
                    emitAll(flowOf(it.driverProximityCheckerConfig))
                }
                .transformLatest { config ->
                    emitAll(config?.let { tickerFlow(it.frequency.toDuration(DurationUnit.SECONDS)) } ?: emptyFlow())
                }
                .collectLatest {
                    // A null result skips this tick. If a check and send outlast one period,
                    // collectLatest cancels them when the next tick arrives.
                    getRideEligibilityForProximityUseCase.execute()?.let { (rideId, eligibility) ->
                        sendDriverProximityToServerUseCase.execute(rideId, eligibility)
                    }
                }
        }

    }


    override fun onStop() {
    }

    // Emits Unit immediately and then once per period while the collector is active
    private fun tickerFlow(delay: Duration): Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            // With a frequency of 5, ticks fall at 0s, 5s, 10s and so on, until cancellation ends
            // the loop.
            delay(delay)
        }
    }
}
