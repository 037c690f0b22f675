/*
 * Gson request body that sends the ssn field for BNPL registration.
 */
package app.bnpl2

import com.google.gson.annotations.SerializedName

data class RegisterRequestDto(
    @SerializedName(value = "ssn") val ssn: String
)
