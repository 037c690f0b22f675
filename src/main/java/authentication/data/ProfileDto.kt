/*
 * Serializable profile record in which only the first and last name are required.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every other field defaults to null, so serialized input may omit it; the explicit serial name
 * keeps the encoded type name fixed.
 */
@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.ProfileDto")
data class ProfileDto(
    val firstName: String,
    val lastName: String,
    val ssn: String? = null,
    val email: String? = null,
    val emailVerified: Boolean? = null,
    val phoneNumber: String? = null,
    val pictureUrl: String? = null,
    val hearingImpaired: Boolean? = null,
)
