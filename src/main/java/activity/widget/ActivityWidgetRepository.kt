package activity.widget

import kotlinx.coroutines.flow.StateFlow

/** Where the activity widget's progress started (time and ride), kept across app starts. */
interface ActivityWidgetRepository {
    fun progressStartState(): StateFlow<ActivityWidgetProgressStartState>

    fun updateProgressStartState(activityWidgetProgressStartState: ActivityWidgetProgressStartState)
}
