package taxi.tap30.passenger.domain.entity

/** The user's location as the app stores it between runs. */
data class CurrentLocation(val location: Coordinates)
