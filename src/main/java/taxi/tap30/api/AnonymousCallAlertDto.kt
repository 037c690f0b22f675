package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The notice shown before an anonymous call to the driver, with its cost.
 */
data class AnonymousCallAlertDto(
    @SerializedName("anonymousCallCost") val anonymousCallCost: Long,
    @SerializedName("message") val message: MessageDto
)

data class MessageDto(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String
)
