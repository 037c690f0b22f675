package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to send a one-time code to the credential's phone by the chosen option.
 */
data class RegisterOrLoginRequestDto(
    @SerializedName("credential")
    val credential: CredentialDto,
    @SerializedName("otpOption")
    val otpOption: OTPOptionDto
)
