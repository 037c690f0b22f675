/*
 * Loads super-app init data and copies it into local stores. The active ride, if any, sets the
 * current ride, trip route, in-ride state, ride-request route and ride polling. The rest of the
 * data updates app config, user status, server time offset, optional update and static data, and
 * then the saved user's id is passed to the analytics trackers. Nothing here catches errors, so a
 * failure in an earlier step stops the later steps from running.
 */
package superapp

import app.passenger.ride.UserRepository
import app.ride.schedule.RideScheduler
import app.store.IsInRideDataStore
import app.store.TripRouteStore
import app.superapp.SuperAppInitRepository
import app.superapp2.SuperAppInit
import app.webengage.WebEngageTracker
import app.analytics2.MetricaTracker
import auth.user.UserStatusStore2
import ridestate.PaymentSettingsApi
import app.domain.GetAppConfigUseCase
import usecase.SuperAppInitUseCase
import matomo.MatomoAgent
import passenger.api.AppConfigApi
import passenger.api.OptionalUpdateStore
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TripRoute
import riderequest.RideRequestDataStore

class GetSuperAppInitUseCase(
    private val setRideUseCase: PaymentSettingsApi,
    private val superAppInitRepository: SuperAppInitRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userRepository: UserRepository,
    private val tripRouteDataStore: TripRouteStore,
    private val isInRideDataStore: IsInRideDataStore,
    private val rideRequestDataStore: RideRequestDataStore,
    private val ridePollingJobScheduler: RideScheduler,
    private val userDataStore: UserStatusStore2,
    private val appRepository: AppConfigApi,
    private val updateRepository: OptionalUpdateStore,
    private val matomoAgent: MatomoAgent,
    private val webEngageAgent: WebEngageTracker,
    private val appMetricaAgent: MetricaTracker
) : SuperAppInitUseCase {

    /**
     * Polling is scheduled for an active ride and cancelled when there is none, so a ride that has
     * ended since the last init is no longer polled.
     */
    private fun updateRidePolling(ride: Ride?) {
        if (ride != null) {
            ridePollingJobScheduler.schedule(ride)
        } else {
            ridePollingJobScheduler.cancel()
        }
    }

    private fun updateRide(ride: Ride?) {
        if (ride != null) {

            tripRouteDataStore.save(TripRoute(ride.origin, ride.destinations))
            isInRideDataStore.save(ride)

            // Rides that found no driver or were cancelled are still saved to the route and
            // in-ride stores, but the current ride is cleared.
            if (ride.status == RideStatus.DRIVER_NOT_FOUND || ride.status == RideStatus.CANCELED) {
                setRideUseCase.setRide(null)
            } else {
                setRideUseCase.setRide(ride)
            }
            rideRequestDataStore.updateRideRequest(ride.origin, ride.destinations)
        } else {
            setRideUseCase.setRide(null)
        }
    }

    private fun syncUserIdentity() {
        val id = userRepository.loadSavedUser().id
        matomoAgent.setUserId(id)
        webEngageAgent.login(id)
        appMetricaAgent.setUserProfileId(id)
    }

    private suspend fun updateConfigs(initData: SuperAppInit) {
        getAppConfigUseCase.execute()
        userDataStore.updateUserStatus(UserStatus.ActiveStatus.Idle(userRepository.loadSavedUser().id))
        appRepository.setServerTimeDiff(initData.staticData.serverTime)
        updateRepository.setOptionalUpdate(initData.optionalUpdate)
        superAppInitRepository.setStaticData(initData.staticData)
        syncUserIdentity()
    }

    override suspend fun execute() {

        superAppInitRepository.getSuperAppInit(true).also { initData ->
            initData.activityWidget.activeRide.also { ride ->
                updateRide(ride)
                updateRidePolling(ride)
            }
            // Config updates run after the ride state is applied. The saved user is loaded twice:
            // once for the idle status and once in syncUserIdentity.
            updateConfigs(initData)

        }

    }
}
