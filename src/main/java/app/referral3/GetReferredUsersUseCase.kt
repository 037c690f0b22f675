/*
 * Fetches one page of referred users by passing the page number straight to the referral API.
 */
package app.referral3

import passenger.api.ReferralApi2
import taxi.tap30.passenger.domain.entity.ReferredUser

class GetReferredUsersUseCase(
    private val driverReferralRepository: ReferralApi2,
) {
    suspend fun execute(
        page: Int,
    ): List<ReferredUser> = driverReferralRepository.getReferredUsers(page)
}
