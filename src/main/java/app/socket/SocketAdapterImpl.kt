/*
 * Narrows the emitter's stream of every socket event to the JSON payloads of a single channel
 * event.
 */
package app.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import socketapi.SocketAdapter
import socketapi.SocketEmitter
import taxi.tapsi.socket.core.SocketEvent

class SocketAdapterImpl(
    private val emitter: SocketEmitter,
) : SocketAdapter {
    /**
     * Events of other channels are dropped, and the rest yield only their data's JSON object.
     */
    override fun getChannelEvents(event: SocketEvent): Flow<JSONObject> =
        emitter.events()
            .filter { it.event == event }
            .map { it.data.jsonObject }
}
