/*
 * Groups a driver's profile and vehicle with a location that may be null.
 */
package app.plate.model

data class Driver(
    val profile: DriverProfile,
    val vehicle: Vehicle,
    val location: Coordinate?
)
