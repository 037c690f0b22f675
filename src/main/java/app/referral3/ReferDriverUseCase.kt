/*
 * Forwards a driver referral, made of a phone number and a referral code, to the injected
 * ReferralApi2 repository.
 */
package app.referral3

import passenger.api.ReferralApi2

class ReferDriverUseCase(driverReferralRepository: ReferralApi2) {

    private val repository = driverReferralRepository

    suspend fun referDriver(phoneNumber: String, referralCode: String) {
        repository.referDriver(phoneNumber, referralCode)
    }

}
