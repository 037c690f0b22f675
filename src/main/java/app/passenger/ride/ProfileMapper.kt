/*
 * Copies a domain Profile into the datastore Profile field by field. The only change is that a
 * null emailVerified becomes true.
 */
package app.passenger.ride

import taxi.tap30.passenger.datastore.Profile

fun taxi.tap30.passenger.domain.entity.Profile.toProfileDataStore() = Profile(
    firstName = firstName,
    lastName = lastName,
    profilePictureUrl = profilePictureUrl,
    phoneNumber = phoneNumber,
    email = email,
    hearingImpaired = hearingImpaired,
    inWheelchair = inWheelchair,
    emailVerified = emailVerified ?: true,
    ssnVerificationStatus = ssnVerificationStatus
)
