/*
 * Serializable user record in which only the id must be present when decoding; any missing
 * optional field becomes null.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.UserDto")
data class UserDto(
    val id: Int,
    val referralCode: String? = null,
    val profile: ProfileDto? = null,
    val vehicle: VehicleDto? = null,
)
