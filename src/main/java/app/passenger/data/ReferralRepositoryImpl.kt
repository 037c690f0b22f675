/*
 * Implements ReferralApi2 over ReferralApi by unwrapping each response's data and mapping it with
 * toPassengerReferralInfo and toReferredUser.
 */
package app.passenger.data

import app.driver.toPassengerReferralInfo
import app.driver.toReferredUser
import passenger.api.ReferralApi2
import taxi.tap30.api.ReferDriverRequestDto
import taxi.tap30.api.ReferralApi
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser

/**
 * Referral calls of [ReferralApi], mapped to domain entities.
 */
class ReferralRepositoryImpl(private val api: ReferralApi) : ReferralApi2 {
    /**
     * Only the passengerAppInfo part of the response data is mapped.
     */
    override suspend fun getPassengerReferralInfo(): PassengerReferralInfo =
        api.getPassengerReferralInfo().data.passengerAppInfo.toPassengerReferralInfo()

    override suspend fun getReferredUsers(page: Int): List<ReferredUser> =
        api.getReferredUsers(page).data.referredUsers.map { it.toReferredUser() }

    /**
     * Sends the driver's name and phone number; nothing is returned to the caller.
     */
    override suspend fun referDriver(name: String, phoneNumber: String) {
        api.referDriver(ReferDriverRequestDto(name, phoneNumber))
    }
}
