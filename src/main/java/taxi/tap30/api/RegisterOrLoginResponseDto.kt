package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The options the code may be sent by, and the seconds to wait before asking again.
 */
data class RegisterOrLoginResponseDto(
    @SerializedName("otpOption")
    val oTPOption: List<OTPOptionDto>,
    @SerializedName("countdown")
    val countdown: Int
)
