/*
 * Lists the socket events the client knows, each with a channel name and version, plus fixed
 * channel names for ack, server error, connect and disconnect.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep

@Keep
enum class SocketEvent(val eventName: String, val eventVersion: String) {
    Ping("v1/ping", "v1"),
    ChatEvent("v1/chat", "v1"),
    ShowUp("ride/notification/showUpTime", "v1"),
    Unknown("unknown", "v1");

    companion object {
        const val AckChannelName = "v1/ack"
        const val ServerErrorChannel = "v1/error"
        const val ServerDisconnectReason = "io server disconnect"
        const val DisconnectEventChannel = "disconnect"
        const val ConnectEventChannel = "connect"
        /**
         * Maps each event name, Unknown's included, to its version.
         */
        val versionMapping = values().map { it.eventName to it.eventVersion }.toMap()
    }
}
