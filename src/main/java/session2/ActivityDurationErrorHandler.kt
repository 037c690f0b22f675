/*
 * Error callback for activity-duration updates. It logs the throwable with the current session's
 * id and number, appends the extra pairs carried by a SessionException, and then calls
 * sessionFlow.observeActivityPause(), as ActivityPauseHandler does after a success.
 */
package session2

import app.store2.LogHub
import ir.metrix.session.SessionException

class ActivityDurationErrorHandler(private val sessionFlow: SessionFlow) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val extra: Array<Pair<String, Any?>> = when(e) {
            is SessionException -> {
                e.a // use for logging
            }
            else -> {
                // For any other throwable the spread is empty, so only the two session fields are
                // logged.
                arrayOf()
            }
        }

        LogHub.error(
            "Session",
            "Error trying to update activity duration in sessionFlow",
            e,
            "Session Id" to sessionFlow.currentSession.sessionId,
            "Session Number" to sessionFlow.currentSession.sessionNumber,
            *extra,
        )
        sessionFlow.observeActivityPause()
    }
}
