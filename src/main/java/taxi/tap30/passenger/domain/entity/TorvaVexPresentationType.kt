package taxi.tap30.passenger.domain.entity

/**
 * How the ride-preview service list is laid out.
 */
enum class TorvaVexPresentationType {
    HORIZONTAL,
    VERTICAL
}
