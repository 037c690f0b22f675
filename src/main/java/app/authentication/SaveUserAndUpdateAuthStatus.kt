/*
 * Stores the user in the session, then recomputes the auth status, so the new status is derived
 * after the save.
 */
package app.authentication

import app.plate.model.SaveUser
import app.plate.model.User2

internal class SaveUserAndUpdateAuthStatus(
    private val userRepository: AuthSession,
    private val updateAuthenticationStatus: UpdateAuthenticationStatus,
) : SaveUser {
    override operator fun invoke(user: User2) {
        userRepository.saveUser(user)
        updateAuthenticationStatus.execute()
    }
}
