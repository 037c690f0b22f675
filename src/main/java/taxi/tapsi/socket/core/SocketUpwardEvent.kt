package taxi.tapsi.socket.core

/**
 * An event the app sends up to the socket server, under its channel name.
 */
interface SocketUpwardEvent {
    fun getEventName(): String
}
