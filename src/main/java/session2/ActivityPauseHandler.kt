/*
 * Pause callback that asks sessionFlow to update the paused activity's duration, traces the last
 * recorded activity and its duration, and then calls observeActivityPause() again. invoke forwards
 * here so the object can serve as a (String) -> Unit.
 */
package session2

import app.store2.LogHub

class ActivityPauseHandler(private val sessionFlow: SessionFlow) : (String) -> Unit {
    fun onActivityPaused(activity: String) {
        sessionFlow.updateActivityDuration(activity)
        // last() throws on an empty list, so the update must leave at least one entry in
        // sessionActivities.
        LogHub.trace(
            "Session",
            "Activity duration was updated in the sessionFlow",
            "Session Id" to sessionFlow.currentSession.sessionId,
            "Session Number" to sessionFlow.currentSession.sessionNumber,
            "Activity" to sessionFlow.sessionActivities.last().activity,
            "Duration" to sessionFlow.sessionActivities.last().duration,
        )
        sessionFlow.observeActivityPause()
    }

    final override fun invoke(activity: String) {
        onActivityPaused(activity)
    }
}
