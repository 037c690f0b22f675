/*
 * Whether the socket is connected or disconnected, as two states.
 */
package taxi.tapsi.socket.core

enum class SocketConnectionStatus {
    Connect,
    Disconnect,
}
