/*
 * Holds session state, where only sessionNumber is stored, with a default of -1, and the other
 * fields live in memory.
 */
package session2

import app.store2.MetrixStorage
import model.Session
import model.SessionActivities

class SessionNumberStorage(
    metrixStorage: MetrixStorage
) {
    var sessionId: String = ""
    lateinit var currentSession: Session
    var isNewSession: Boolean = true
    lateinit var sessionActivities: SessionActivities
    var sessionNumber: Int by metrixStorage.storedInt(key = "user_session_number", defaultValue = -1)

    /**
     * Both the unset default of -1 and 0 count as the first session.
     */
    fun isFirstSession(): Boolean {
        return sessionNumber <= 0
    }
}
