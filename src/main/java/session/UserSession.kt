/*
 * Keeps the current user and session ids in memory for SessionState: both start null until their
 * update method is called, and each update replaces the last value.
 */
package session

import app.metrix.SessionState

class UserSession : SessionState {
    private var userId: String? = null
    private var sessionId: String? = null

    override fun getSessionId(): String? {
        return sessionId
    }

    override fun getUserId(): String? {
        return userId
    }

    override fun updateSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun updateUserId(userId: String) {
        this.userId = userId
    }
}
