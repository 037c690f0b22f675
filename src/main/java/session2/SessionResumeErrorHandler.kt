/*
 * Error callback for resume updates that logs the throwable with the current session's id and
 * number, then calls sessionFlow.observeActivityResume() again, as SessionResumeHandler does after
 * a success.
 */
package session2

import app.store2.LogHub

class SessionResumeErrorHandler(private val sessionFlow: SessionFlow) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        LogHub.error(
            "Session",
            "Error trying to update session flow on activity resume",
            e,
            "Session Id" to sessionFlow.currentSession.sessionId,
            "Session Number" to sessionFlow.currentSession.sessionNumber,
        )
        sessionFlow.observeActivityResume()
    }
}
