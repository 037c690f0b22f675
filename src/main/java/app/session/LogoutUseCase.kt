/*
 * Logs the user out by deleting the account and telling each profile, payment, request, hint,
 * menu, favorite-location and notification store that the user left. It also resets the user
 * status, flags FCM device info for update, cancels the ride scheduler, clears the ride and route
 * stores, drops the payment-settings ride and clears the analytics user. execute runs these calls
 * synchronously one after another with no error handling. If one step throws, the steps after it
 * are not run.
 */
package app.session

import app.account.AccountManager2
import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import app.passenger.ride.UserRepository
import app.profile.ProfileStore
import app.ride.schedule.RideScheduler
import app.store.IsInRideDataStore
import app.store.TripRouteStore
import auth.user.UserStatusStore2
import repository.FeatureFlags
import hints.HintsDataStore
import matomo.MatomoAgent
import menu.MenuNotificationSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import passenger.api.DeviceInfoStore
import passenger.api.FavoriteLocationApi
import payment.PaymentManager
import ridestate.PaymentSettingsApi
import riderequest.RideRequestDataStore
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.data.NotificationService

class LogoutUseCase constructor(

    useCaseExecutor: AuthProvider,

    postExecutionThread: AuthTokenStore,

    private val accountManager: AccountManager2,

    private val userRepository: UserRepository,

    private val deviceInfoRepository: DeviceInfoStore,

    private val userDataStore: UserStatusStore2,

    private val creditDataStore: PaymentManager,

    private val prebookDataStore: FeatureFlags,

    private val rideRequestDataStore: RideRequestDataStore,

    private val hintsDataStore: HintsDataStore,

    private val profileDataStore: ProfileStore,

    private val notificationHandler: NotificationService,

    private val pollingJobScheduler: RideScheduler,

    private val favoriteLocationRepository: FavoriteLocationApi,

    private val isInRideDataStore: IsInRideDataStore,

    private val tripRouteDataStore: TripRouteStore,

    private val matomoAgent: MatomoAgent

) : KoinComponent {

    /**
     * These two are resolved from Koin lazily on first read, which happens inside execute, so
     * their bindings must exist by the time logout runs.
     */
    private val menuNotificationSource: MenuNotificationSource by KoinJavaComponent.inject(MenuNotificationSource::class.java)
    private val paymentSettingsApi: PaymentSettingsApi by inject()

    fun execute() {

        accountManager.deleteAccount()

        profileDataStore.userLoggedOut()

        creditDataStore.userLoggedOut()

        rideRequestDataStore.userLoggedOut()

        hintsDataStore.userLoggedOut()

        prebookDataStore.userLoggedOut()

        menuNotificationSource.userLoggedOut()

        favoriteLocationRepository.userLoggedOut()

        // Starting replaces whatever status the previous session left in the user status store.
        userDataStore.updateUserStatus(UserStatus.Starting)

        deviceInfoRepository.setFCMUpdateNeeded(true)

        pollingJobScheduler.cancel()

        notificationHandler.userLoggedOut()

        isInRideDataStore.clear()

        tripRouteDataStore.clear()

        // Passing null clears the ride held by the payment settings.
        paymentSettingsApi.setRide(null)

        matomoAgent.clearUser()

    }
}
