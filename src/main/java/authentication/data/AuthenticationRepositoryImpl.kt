/*
 * Implements the remote auth source by sending network calls to AuthApi and token storage to
 * AccountManager2. Each API method unwraps the response's data field and maps the user DTO to
 * User2 through toUser.
 */
package authentication.data

import app.authentication.AccountManager2
import app.plate.model.User2

class AuthenticationRepositoryImpl(
    private val authenticationAPI: AuthApi, private val accountManager: AccountManager2
) : AuthRemoteSource {
    /**
     * The returned token is not stored here; addAccount is the separate step that saves it.
     */
    override suspend fun getTokenByCabToken(passengerToken: String): String {
        return authenticationAPI.getTokenByPassengerToken(passengerToken).data.token
    }

    override fun addAccount(token: String) {
        accountManager.addAccount(token)
    }

    override suspend fun getUser(): User2 {
        return authenticationAPI.getProfile().data.user.toUser()
    }

    override suspend fun updateUser(firstName: String, lastName: String): User2 {
        return authenticationAPI.updateUser(
            UpdateUserDto(UpdateProfileDto(firstName = firstName, lastName = lastName))
        ).data.user.toUser()
    }

}
