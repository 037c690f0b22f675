/*
 * Serializable wrapper carrying one profile update, under a serial name that differs from its
 * Kotlin package.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.UpdateUserDto")
data class UpdateUserDto(
    val profile: UpdateProfileDto,
)
