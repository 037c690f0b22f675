/*
 * Models the detail entries attached to a pack error as a sealed hierarchy serialized
 * polymorphically with kotlinx.serialization, where each subclass's SerialName is its class
 * discriminator value.
 */
package app.pack.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("taxi.tapsi.pack.core_framework.data.PackErrorDetails")
sealed class PackErrorDetails {
    @Serializable
    @SerialName("taxi.tapsi.pack.core_framework.data.PackErrorDetails.LocalizedMessage")
    data class LocalizedMessage(
        @SerialName("@type") val type: String,
        val locale: String,
        val message: String
    ) : PackErrorDetails()

    /**
     * Metadata stays a raw JsonObject, so arbitrary keys pass through without a fixed schema.
     */
    @Serializable
    @SerialName("taxi.tapsi.pack.core_framework.data.PackErrorDetails.ErrorInfo")
    data class ErrorInfo(
        @SerialName("@type") val type: String,
        val reason: String,
        val domain: String,
        val metadata: JsonObject
    ) : PackErrorDetails()


    /**
     * The default message lets this case be built with no arguments.
     */
    @Serializable
    @SerialName("taxi.tapsi.pack.core_framework.data.PackErrorDetails.UnknownDetail")
    data class UnknownDetail(val message: String = "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647\u200c\u0627\u0633\u062a") : PackErrorDetails()
}
