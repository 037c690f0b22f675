package taxi.tapsi.socket.core

/**
 * A socket channel the client subscribes to, and the event its messages carry.
 */
data class SocketChannelSetup(
    val event: SocketEvent,
    val channelName: String,
)
