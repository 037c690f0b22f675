/*
 * Builds the ride activity widget as a flow that re-emits whenever the ride, the app service type
 * or the in-ride badge state changes. Each emission maps the latest ride's driver, vehicle, price
 * and status, plus the badge resources, into an ActivityWidget. It yields null instead when the
 * ride is canceled, no driver was found, or no driver is assigned yet.
 */
package activity.widget2

import activity.widget.ActivityWidget
import activity.widget.ActivityWidgetBadgeSrc
import activity.widget.ActivityWidgetDriverInformation
import activity.widget.ActivityWidgetRideStatus
import app.executor.AppServiceTypeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ridestate.GetRideUseCase
import ride.usecase.GetInRideBadgesState
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.fullCarInfo

class GetActivityWidgetUseCase(
    private val getApplicationServiceTypeUseCase: AppServiceTypeProvider,
    private val getRideUseCase: GetRideUseCase,
    private val getInRideBadgesState: GetInRideBadgesState,
) {

    /**
     * Rides in these statuses produce a null widget, even when a driver is still attached.
     */
    fun terminalRideStatuses(): List<RideStatus> = listOf(
        RideStatus.CANCELED,
        RideStatus.DRIVER_NOT_FOUND,
    )

    /**
     * combine emits nothing until each of the three sources has emitted at least once, so the
     * widget appears only after ride, service type and badges are all known.
     */
    suspend fun execute(scope: CoroutineScope): Flow<ActivityWidget?> {
        // Null rides are dropped, so a missing ride emits no update and the previous widget stays
        // in place.
        val rideFlow = getRideUseCase.getRide().filterNotNull()
        val activityWidgetCostFlow = getApplicationServiceTypeUseCase.execute(scope)

        return combine(rideFlow, activityWidgetCostFlow, getInRideBadgesState.execute()) { ride, priceVm, badges ->
            if (ride.status in terminalRideStatuses()) return@combine null

            // A ride without a driver also yields null, because let runs only on a non-null
            // driver.
            ride.driver?.let { driver ->
                ActivityWidget(
                    driverInfo = ActivityWidgetDriverInformation(
                        driverFirstName = driver.profile.firstName,
                        driverLastName = driver.profile.lastName,
                        fullCarInfo = driver.vehicle.fullCarInfo,
                        driverPictureUrl = driver.profile.pictureUrl,
                        plateNumber = driver.vehicle.plateNumber,
                    ),
                    serviceType = priceVm,
                    arrivalTime = ride.arrivalTime,
                    activityWidgetBadgeSrc = ActivityWidgetBadgeSrc(
                        greenBadgeSrc = badges.greenBadgeRes,
                        redBadgeSrc = badges.redBadgeRes,
                        isLoading = badges.isLoading,
                    ),
                    activityWidgetRideStatus = ActivityWidgetRideStatus(
                        rideStatus = ride.status,
                        uncertainPrice = ride.unCertainPrice,
                        price = ride.passengerShare,
                        driverArrivalEstimation = ride.driverArrivalEstimation,
                    )
                )
            }
        }
    }
}
