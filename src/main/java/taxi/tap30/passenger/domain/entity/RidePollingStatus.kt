package taxi.tap30.passenger.domain.entity

/**
 * Whether the ride status is being polled from the server.
 */
enum class RidePollingStatus {
    POLLING,
    NOT_POLLING
}
