package socketapi

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import taxi.tapsi.socket.core.SocketEvent

/**
 * The payloads received on one socket channel.
 */
interface SocketAdapter {
    fun getChannelEvents(event: SocketEvent): Flow<JSONObject>
}
