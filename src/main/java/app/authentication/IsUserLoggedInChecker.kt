/*
 * Reports a logged-in user only when the account manager is authenticated and the session also
 * reports a logged-in user.
 */
package app.authentication

import app.plate.model.LogoutUseCase

class IsUserLoggedInChecker(
    private val accountManager: AccountManager2,
    private val userRepository: AuthSession,
) : LogoutUseCase {
    override operator fun invoke(): Boolean {
        return accountManager.isAuthenticated() && userRepository.isUserLoggedIn()
    }
}
