/*
 * A credential made of a phone number and a role, where role defaults to PASSENGER when a Kotlin
 * caller leaves it out.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import phone.PhoneNumber

data class CredentialDto(
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber,
    @SerializedName("role")
    val role: RoleDto = RoleDto.PASSENGER
)
