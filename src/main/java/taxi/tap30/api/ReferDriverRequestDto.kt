/*
 * Refers a driver by name and phone number.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferDriverRequestDto(
    @SerializedName("name") val name: String,
    @SerializedName("phoneNumber") val phoneNumber: String
)
