/*
 * Replaces the OTP option list held by the given data store.
 */
package app.registration

import taxi.tap30.passenger.domain.entity.OTPOption

class SetOtpOptionsUseCase(private val otpOptionDataStore: OtpOptionDataStore) {
    fun execute(oTPOptions: List<OTPOption>) {
        otpOptionDataStore.setOTPOptions(oTPOptions)
    }
}
