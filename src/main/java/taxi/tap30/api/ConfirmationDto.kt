package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The one-time code the user received.
 */
data class ConfirmationDto(
    @SerializedName("code")
    val code: String
)
