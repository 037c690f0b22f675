package taxi.tap30.passenger.domain.entity

/**
 * Where a ride stands, from the request until it ends.
 */
enum class RideStatus {
    FINDING_DRIVER,
    DRIVER_NOT_FOUND,
    DRIVER_ASSIGNED,
    DRIVER_ARRIVED,
    ON_BOARD,
    CANCELED,
    FINISHED
}
