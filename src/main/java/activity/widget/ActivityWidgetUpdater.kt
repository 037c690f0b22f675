package activity.widget

import activity.widget2.ActivityWidgetProgressStateHolder
import activity.widget2.SetActivityWidgetLastProgressedStateUseCase
import app.base.LifecycleController
import app.flow.CoroutineDispatcherProvider
import app.resources.TimeAssistant
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Marks where the activity widget's progress starts: when a ride other than the stored one gets its
 * driver, the time and ride are kept and the last shown progress of the previous ride is dropped.
 */
class ActivityWidgetUpdater(
    private val getRideUseCase: GetRideUseCase,
    private val timeAssistant: TimeAssistant,
    private val progressStateHolder: ActivityWidgetProgressStateHolder,
    private val setActivityWidgetLastProgressedStateUseCase: SetActivityWidgetLastProgressedStateUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleController(coroutineDispatcherProvider) {

    override fun create() {
        super.create()
        start()
    }

    override fun onStart() {
        launch {
            getRideUseCase.getRide().filterNotNull().collect { ride ->
                if (ride.status == RideStatus.DRIVER_ASSIGNED &&
                    progressStateHolder.progressStartState().value.rideId != ride.id
                ) {
                    progressStateHolder.updateProgressStartState(
                        ActivityWidgetProgressStartState(startTime = timeAssistant.nowMillis, rideId = ride.id)
                    )
                    setActivityWidgetLastProgressedStateUseCase.set(null)
                }
            }
        }
    }

    override fun onStop() {
    }
}
