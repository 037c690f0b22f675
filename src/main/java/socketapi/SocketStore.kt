package socketapi

import taxi.tapsi.socket.core.SocketAgent

/**
 * Describes this client to the socket server.
 */
interface SocketStore {
    fun createSocketAgent(): SocketAgent
}
