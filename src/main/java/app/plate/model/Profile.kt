/*
 * User profile with required first and last names and optional contact details.
 */
package app.plate.model

data class Profile(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val ssn: String? = null,
    val emailVerified: Boolean?,
    val phoneNumber: String? = null,
    val pictureUrl: String? = null,
    val hearingImpaired: Boolean? = null
)
