/*
 * Holds a user's name, picture URL, phone number, email, accessibility flags and verification
 * state; the five text fields may be null, while the flags and SSN status are required.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus

/**
 * Because the class is Serializable, every property type, including SsnVerificationStatus, must
 * also be serializable for Java serialization to succeed.
 */
@Keep
data class Profile(
    val firstName: String?,
    val lastName: String?,
    val profilePictureUrl: String?,
    val phoneNumber: String?,
    val email: String?,
    val hearingImpaired: Boolean,
    val inWheelchair: Boolean,
    val emailVerified: Boolean,
    val ssnVerificationStatus: SsnVerificationStatus
) : Serializable
