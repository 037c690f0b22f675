/*
 * Carries a driver's required first and last names and plate number, with car info and picture URL
 * that may be null.
 */
package activity.widget

import taxi.tap30.passenger.domain.entity.DriverPlateNumber

data class ActivityWidgetDriverInformation(
    val driverFirstName: String,
    val driverLastName: String,
    val fullCarInfo: String?,
    val driverPictureUrl: String?,
    val plateNumber: DriverPlateNumber
)
