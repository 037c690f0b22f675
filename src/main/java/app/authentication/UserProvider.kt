/*
 * Returns the user held by the session, or null when it holds none.
 */
package app.authentication

import app.plate.model.GetUser
import app.plate.model.User2

internal class UserProvider(
    private val userRepository: AuthSession,
) : GetUser {
    override operator fun invoke(): User2? {
        return userRepository.getUser()
    }
}
