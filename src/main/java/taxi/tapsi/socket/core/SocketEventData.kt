/*
 * Pairs a socket event with its JSON payload.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep
import json.JsonObjectWrapper

@Keep
data class SocketEventData(
    val event: SocketEvent,
    val data: JsonObjectWrapper
)
