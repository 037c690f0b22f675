/*
 * Declares the sign-in contract: login sends a Credential with an OTPOption, confirm sends the
 * phone number and code with device facts and the package name, and signUp sends a Profile with a
 * Referrer. All but logout and isUserRegistered suspend, so they must be called from a coroutine.
 */
package analytics3

import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserTacInfo

/**
 * Signing in with a one-time code and completing the registration.
 */
interface ScopeRegistration {
    val isUserRegistered: Boolean

    suspend fun login(credential: Credential, option: OTPOption): RegisterOrLoginResponse

    fun logout()

    suspend fun confirm(phoneNumber: String, code: String, deviceInfo: DeviceInfo, packageName: String): UserTacInfo

    suspend fun signUp(profile: Profile, referrer: Referrer): User
}
