/*
 * Resume callback that lets sessionFlow update its state for the resumed activity, logs the
 * session id, session number and last activity entry, and then calls observeActivityResume()
 * again. invoke forwards here.
 */
package session2

import app.store2.LogHub

class SessionResumeHandler(private val sessionFlow: SessionFlow) : (String) -> Unit {

    fun onActivityResumed(activity: String) {
        sessionFlow.updateOnActivityResume(activity)
        LogHub.info(
            "Session",
            "SessionFlow was updated due to activity resume",
            "Session Id" to sessionFlow.currentSession.sessionId,
            "Session Number" to sessionFlow.currentSession.sessionNumber,
            "Last Activity" to sessionFlow.sessionActivities.last(),
        )
        sessionFlow.observeActivityResume()
    }

    final override fun invoke(activity: String) {
        onActivityResumed(activity)
    }

}
