/*
 * Forwards reads and writes of the widget's progress start state to ActivityWidgetRepository and
 * keeps no state of its own, so observers and updaters share the repository's StateFlow.
 */
package activity.widget2

import activity.widget.ActivityWidgetProgressStartState
import activity.widget.ActivityWidgetRepository
import kotlinx.coroutines.flow.StateFlow

class ActivityWidgetProgressStateHolder(
    private val activityWidgetRepository: ActivityWidgetRepository,
) {
    fun progressStartState(): StateFlow<ActivityWidgetProgressStartState> =
        activityWidgetRepository.progressStartState()

    fun updateProgressStartState(activityWidgetProgressStartState: ActivityWidgetProgressStartState) =
        activityWidgetRepository.updateProgressStartState(activityWidgetProgressStartState)
}
