/*
 * Holds a user's profile data as an immutable value; phone number and picture URL default to null
 * and SSN verification status defaults to NOT_CHECKED.
 */
package taxi.tap30.passenger.domain.entity

data class Profile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val emailVerified: Boolean?,
    val phoneNumber: String? = null,
    val hearingImpaired: Boolean,
    val inWheelchair: Boolean,
    val profilePictureUrl: String? = null,
    val ssnVerificationStatus: SsnVerificationStatus = SsnVerificationStatus.NOT_CHECKED,
)
