/*
 * Groups driver details, service type, an optional arrival time, badge sources and ride status
 * into one widget value.
 */
package activity.widget

import taxi.tap30.passenger.domain.entity.AppServiceType

data class ActivityWidget(
    val driverInfo: ActivityWidgetDriverInformation,
    val serviceType: AppServiceType,
    val arrivalTime: Long?,
    val activityWidgetBadgeSrc: ActivityWidgetBadgeSrc,
    val activityWidgetRideStatus: ActivityWidgetRideStatus
)
