/*
 * Maps user and profile transfer objects to domain models, copying fields one to one.
 */
package authentication.data

import app.plate.model.Profile
import app.plate.model.User2

internal fun UserDto.toUser(): User2 = User2(
	id = id,
	referralCode = referralCode,
	profile = profile?.toProfile()
)

internal fun ProfileDto.toProfile(): Profile = Profile(
    firstName     = firstName,
    lastName      = lastName,
    email         = email,
    ssn           = ssn,
    emailVerified = emailVerified,
    phoneNumber   = phoneNumber,
    pictureUrl    = pictureUrl,
    hearingImpaired = hearingImpaired
)
