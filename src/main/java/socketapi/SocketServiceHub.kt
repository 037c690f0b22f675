package socketapi

import kotlinx.coroutines.flow.Flow
import taxi.tapsi.socket.core.SocketConnectionStatus

/**
 * Tells the socket service when to connect and when to disconnect.
 */
interface SocketServiceHub {
    fun socketStatusStream(): Flow<SocketConnectionStatus>
}
