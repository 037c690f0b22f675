package taxi.tap30.api

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The "data" of an error body, with the payload kept as JSON for the code's own type.
 */
data class NetworkErrorDto(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String? = null,
    @SerializedName("payload") val payload: JsonElement? = null
)
