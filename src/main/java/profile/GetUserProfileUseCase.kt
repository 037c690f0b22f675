/*
 * Contract for getting a Profile by calling the use case directly.
 */
package profile

import taxi.tap30.passenger.domain.entity.Profile

interface GetUserProfileUseCase {
    operator fun invoke(): Profile
}
