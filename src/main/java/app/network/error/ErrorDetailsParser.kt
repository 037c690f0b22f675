/*
 * Turns the JSON array of error details from a structured network error into typed
 * PackErrorDetails. Each element's "@type" string decides which detail class it is decoded into.
 */
package app.network.error

import app.pack.error.PackErrorDetails
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ErrorDetailsParser(
    private val json: Json
) {
    fun invoke(details: JsonArray): List<PackErrorDetails> {
        return details.map { detail ->
            try {
                val type = detail.jsonObject[ERROR_TYPE_KEY]?.jsonPrimitive
                when (type?.content) {
                    LOCALIZED_MESSAGE_TYPE -> {
                        json.decodeFromJsonElement<PackErrorDetails.LocalizedMessage>(detail)
                    }
                    ERROR_INFO_TYPE -> {
                        json.decodeFromJsonElement<PackErrorDetails.ErrorInfo>(detail)
                    }
                    else -> PackErrorDetails.UnknownDetail()
                }
            } catch (e: IllegalArgumentException) {
                // The jsonObject and jsonPrimitive casts throw IllegalArgumentException on the
                // wrong element kind. The serialization exceptions from decoding are subclasses of
                // it, so all of these end here.
                PackErrorDetails.UnknownDetail()
            }
        }
    }

    companion object {
        private const val ERROR_TYPE_KEY = "@type"
        private const val LOCALIZED_MESSAGE_TYPE = "type.googleapis.com/google.rpc.LocalizedMessage"
        private const val ERROR_INFO_TYPE = "type.googleapis.com/google.rpc.ErrorInfo"
    }
}
