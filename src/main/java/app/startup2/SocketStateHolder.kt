package app.startup2

import app.account.AccountManager2
import app.passenger.ride.UserRepository
import passenger.api.OptionalUpdateStore
import splash.SplashDestination
import app.ride.getPreBookId
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Picks the splash screen's destination once start-up data is loaded: sign-in for a user without a
 * session, sign-up for one who has not completed registration, the home for a booked ride finding its
 * driver, the current ride when there is one, the optional update the start-up stored while it may still be shown, and
 * the super-app home otherwise.
 */
class SocketStateHolder(
    private val accountManager: AccountManager2,
    private val userRepository: UserRepository,
    private val optionalUpdateStore: OptionalUpdateStore,
) {
    fun getDestination(ride: Ride?): SplashDestination = when {
        !accountManager.isAuthenticated() || !userRepository.isUserLoggedIn() -> SplashDestination.LoginRequired
        !userRepository.loadSavedUser().registered -> SplashDestination.RegisterRequired
        // A booked ride finding its driver has its own page on the home (the prebooked deep link).
        ride?.status == RideStatus.FINDING_DRIVER && ride.getPreBookId() != null -> SplashDestination.DeepLinkHome
        ride != null -> SplashDestination.RideInProgress(ride)
        else -> optionalUpdateStore.optionalUpdate().value?.takeIf { optionalUpdateStore.shouldShowOptionalUpdate() }
            ?.let { SplashDestination.OptionalUpdate(it) } ?: SplashDestination.SuperAppReady
    }
}
