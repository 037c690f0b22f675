/*
 * Wraps one user object so a response body can be decoded with kotlinx.serialization.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.UserResponseDto")
data class UserResponseDto(
  val user: UserDto,
)
