/*
 * Holds a driver's display data, with optional car model and plate parts.
 */
package app.driver

import taxi.tap30.passenger.domain.entity.DriverPlateNumber

data class DriverProfile(
    val name: String,
    val carModel: String?,
    val profileUrl: String,
    val plateOriginPart: String?,
    val cityPart: String?,
    val plateNumber: DriverPlateNumber?
)
