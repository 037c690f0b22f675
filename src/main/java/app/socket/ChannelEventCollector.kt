/*
 * Acts as the flow collector for a listener's channel events. Each received JSON object is parsed
 * into the listener's DTO and passed to the listener's callback.
 */
package app.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class ChannelEventCollector<Dto>(

    private val scope: CoroutineScope,

    private val listener: SocketListener<Dto>

    ) : FlowCollector<JSONObject> {

    override suspend fun emit(value: JSONObject) {

        // A parse or callback exception is only printed, so one bad message does not stop
        // collection of later ones.
        runCatching {

            listener.onEventReceived(
                listener.socketDataParser.parseOptional(
                    jsonObject = value,
                    paramName = listener.getParameterName(),
                    classOfT = listener.dtoClass
                )
            )

        }.onFailure { t -> t.printStackTrace() }
    }

}
