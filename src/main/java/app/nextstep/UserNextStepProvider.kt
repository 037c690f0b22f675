package app.nextstep

import app.account.AccountManager2
import app.appcontext.NextStepProvider
import app.passenger.ride.UserRepository
import taxi.tap30.core.usecase.AuthNavigationDestination

/**
 * A user with a session on this device and a saved user starts at the splash; anyone else signs in.
 */
class UserNextStepProvider(
    private val userRepository: UserRepository,
    private val accountManager: AccountManager2,
) : NextStepProvider {

    override fun getNextStep(): AuthNavigationDestination =
        if (accountManager.isAuthenticated() && userRepository.isUserLoggedIn()) {
            AuthNavigationDestination.SPLASH
        } else {
            AuthNavigationDestination.AUTH
        }
}
