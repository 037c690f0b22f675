/*
 * Builds the acknowledgement body, a JSON object holding only the message id.
 */
package app.socket

import org.json.JSONObject

class SocketAckFactory {
    fun create(messageId: String): JSONObject = JSONObject().apply {
        put("id", messageId)
    }
}
