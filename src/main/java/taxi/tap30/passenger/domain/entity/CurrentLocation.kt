package taxi.tap30.passenger.domain.entity

/** The user's location as the app stores it between runs, with the fix's accuracy, time, speed, altitude and bearing. */
data class CurrentLocation(
    val location: Coordinates,
    val accuracy: Float = 0f,
    val time: Long = 0L,
    val speed: Float = 0f,
    val altitude: Double = 0.0,
    val bearing: Float = 0f,
)
