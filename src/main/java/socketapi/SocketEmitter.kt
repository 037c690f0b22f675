package socketapi

import kotlinx.coroutines.flow.Flow
import taxi.tapsi.socket.core.SocketEventData
import taxi.tapsi.socket.core.SocketUpwardEvent

/**
 * The app's socket connection: the events it receives, and messages sent up to the server.
 */
interface SocketEmitter {
    fun events(): Flow<SocketEventData>

    /**
     * Returns false when there is no connected socket to send on.
     */
    fun send(event: SocketUpwardEvent, payloadString: String): Boolean
}
