package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * A cancellation reason; confirmationInfo comes only from the server, never in a cancel request.
 */
data class CancellationReasonDto(
    @SerializedName("text") val text: String,
    @SerializedName("code") val code: String,
    @SerializedName("confirmationInfo") val confirmationInfo: CancellationReasonConfirmationInfoDto? = null
)

data class CancellationReasonConfirmationInfoDto(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("textArgs") val textArgs: List<String>
)

data class CancelRideRequestDto(
    @SerializedName("reason") val reason: CancellationReasonDto
)
