/*
 * Calls the registration API and keeps a stored registered flag that backs isUserRegistered. login
 * sends the credential and chosen OTP option, and it resets the flag. confirm checks the code,
 * then stores an account built from an access token found in the set-cookie header and a refresh
 * token from the body. signUp completes the profile and sets the flag. logout only clears the flag
 * and does not touch the stored account.
 */
package analytics3

import auth.cookies.CookieDecoder
import app.network.error.booleanPref
import app.account.AccountManager2
import retrofit2.HttpException
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserTacInfo

internal class RemoteRegistrationRepository(
    val api: RegistrationApi,
    val accountManager: AccountManager2,
    private val cookieDecoder: CookieDecoder,
) : ScopeRegistration {
    /**
     * Backed by booleanPref under the key "user_registered", with false as the default.
     */
    private var isRegistered: Boolean by booleanPref("user_registered", false)

    override val isUserRegistered: Boolean
        get() = isRegistered

    override suspend fun login(
        credential: Credential,
        option: OTPOption,
    ): RegisterOrLoginResponse {
        val response =
            mapToRegisterOrLoginResponse(
                api.login(
                    mapToRegisterOrLoginRequestDto(credential, option),
                ).data
            )
        // The flag is cleared only after the login call returns, so a failed login leaves it as it
        // was.
        isRegistered = false
        return response
    }

    override fun logout() {
        isRegistered = false
    }

    override suspend fun confirm(
        phoneNumber: String,
        code: String,
        deviceInfo: DeviceInfo,
        packageName: String,
    ): UserTacInfo {
        val response = api.confirm(
            mapToPhoneNumberRequestDto(
                phoneNumber,
                Confirmation(code = code),
                deviceInfo,
                packageName
            )
        )
        // A refused code (a non-2xx answer) throws with its error body, so the server's message reaches the page.
        if (!response.isSuccessful) throw HttpException(response)
        // The !! here and on the header and cookie lookups below throws a NullPointerException if
        // the body, the set-cookie header or the accessToken cookie is missing.
        val apiResponse = response.body()!!

        val setCookie = response.headers()["set-cookie"]!!
        val cookies = cookieDecoder.parseCookie(setCookie)

        val accessToken = cookies["accessToken"]!!
        val userDto = apiResponse.data
        val refreshToken = userDto.refreshToken
        // The account is saved before the result is returned; the access token comes from the
        // cookie and the refresh token from the body.
        accountManager.addAccount(refreshToken, accessToken, phoneNumber)

        val user = userDto.user
        val tacInfo = userDto.tacInfo

        return mapToUserTac(user, tacInfo)
    }

    override suspend fun signUp(
        profile: Profile,
        referrer: Referrer
    ): User {
        val response =
            api.completeRegistration(
                mapToCompleteRegistrationRequestDto(profile, referrer)
            )
        val data = response.data
        val userDto = data.user
        val user = mapToUser(userDto)
        // The flag is set only after completeRegistration returns, so a thrown error leaves it
        // false.
        isRegistered = true
        return user
    }
}
