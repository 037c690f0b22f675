package taxi.tap30.passenger.domain.entity

/**
 * The phase of a camera move that the map controller reports.
 */
enum class MapMoveEventType {
    START,
    PAUSE,
    FINISH
}
