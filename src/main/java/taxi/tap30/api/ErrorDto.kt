package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The data of an error body: a machine code, a message for the user and an optional payload.
 */
data class ErrorDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Any? = null
)
