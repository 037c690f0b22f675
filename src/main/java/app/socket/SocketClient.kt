package app.socket

import io.socket.client.IO
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import taxi.tapsi.socket.core.SocketEvent

/**
 * One socket connection and the payloads it receives, by channel event.
 */
interface SocketClient {
    fun connect()

    fun connected(): Boolean

    fun disconnect()

    fun emit(eventName: String, json: String)

    fun messages(): Flow<Pair<SocketEvent, JSONObject>>
}

interface SocketClientFactory {
    fun createSocket(url: String, ioOptions: IO.Options): SocketClient?
}
