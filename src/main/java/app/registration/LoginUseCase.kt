/*
 * Logs in through the registration scope, passing the chosen OTP option and a Credential that
 * wraps the phone number with no referrer code, and suspends until the RegisterOrLoginResponse is
 * returned.
 */
package app.registration

import analytics3.Credential
import analytics3.ScopeRegistration
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse

class LoginUseCase(private val registrationRepository: ScopeRegistration) {
    suspend fun execute(phone: PhoneNumber, otpOption: OTPOption): RegisterOrLoginResponse =
        registrationRepository.login(
            Credential(
                phoneNumber = phone,
                referrerCode = null
            ),
            otpOption
        )
}
