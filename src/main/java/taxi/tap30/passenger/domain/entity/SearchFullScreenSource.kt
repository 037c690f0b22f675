package taxi.tap30.passenger.domain.entity

/**
 * Which screen opened the full-screen address search, so the result goes back to it.
 */
enum class SearchFullScreenSource {
    Default,
    Origin,
    Destination,
    DestinationFirst,
    Favorite
}
