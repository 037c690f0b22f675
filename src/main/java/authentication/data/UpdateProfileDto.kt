/*
 * Serializable payload carrying only a first and last name, both of which are required.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.UpdateProfileDto")
data class UpdateProfileDto(
    val firstName: String,
    val lastName: String,
)
