/*
 * Exposes the data store's OTP option list as a read-only StateFlow that starts empty.
 */
package app.registration

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.OTPOption

class GetOtpOptionsUseCase(private val otpOptionDataStore: OtpOptionDataStore) {
    fun execute(): StateFlow<List<OTPOption>> = otpOptionDataStore.getOTPOptions()
}
