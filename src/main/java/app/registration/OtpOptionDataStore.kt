/*
 * Holds the current OTP option list in a state flow that starts empty and is replaced whole on
 * each set.
 */
package app.registration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.OTPOption

class OtpOptionDataStore {
    private val otpOptionsFlow = MutableStateFlow<List<OTPOption>>(emptyList())
    fun getOTPOptions(): StateFlow<List<OTPOption>> = otpOptionsFlow

    fun setOTPOptions(oTPOptionList: List<OTPOption>) {
        // On a MutableStateFlow tryEmit never fails; a list equal to the current one is not
        // re-emitted.
        otpOptionsFlow.tryEmit(oTPOptionList)
    }
}
