package taxi.tap30.api

/**
 * The ride statuses as the server names them.
 */
enum class RideStatusDto {
    FINDING_DRIVER,
    DRIVER_NOT_FOUND,
    DRIVER_ASSIGNED,
    DRIVER_ARRIVED,
    ON_BOARD,
    CANCELED,
    FINISHED
}
