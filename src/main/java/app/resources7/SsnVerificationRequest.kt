/*
 * Request body that Gson serialises with the ssn under the "ssn" key.
 */
package app.resources7

import com.google.gson.annotations.SerializedName

data class SsnVerificationRequest(
    @SerializedName("ssn") val ssn: String
)
