/*
 * Sends the email address whose verification should be resent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ResendEmailVerificationDto(
    @SerializedName("email")
    val email: String
)
