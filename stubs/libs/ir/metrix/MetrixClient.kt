// Stand-in for the Metrix SDK, which no registry serves; it keeps events and ids in memory and sends nothing.
package ir.metrix

fun interface UserIdListener {
    fun onUserIdReceived(userId: String)
}

fun interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

object MetrixSdk {
    var userIdListener: UserIdListener? = null
        private set
    var sessionIdListener: SessionIdListener? = null
        private set

    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) {
        userIdListener = listener
    }

    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) {
        sessionIdListener = listener
    }
}

class MetrixClient {
    companion object {
        val events = mutableListOf<Pair<String, Map<String, String>>>()

        @JvmStatic
        fun newEvent(slug: String, attributes: Map<String, String>) {
            events.add(slug to HashMap(attributes))
        }
    }
}
