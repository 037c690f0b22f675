/*
 * Holds profile fields that all default to null, so an instance can be built with any subset of
 * them.
 */
package app.resources5

data class EditProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val emailVerified: Boolean? = null,
    val phoneNumber: String? = null,
    val hearingImpaired: Boolean? = null,
    val inWheelchair: Boolean? = null,
    val profilePictureUrl: String? = null
)
