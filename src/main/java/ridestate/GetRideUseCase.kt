package ridestate

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

/**
 * The current ride of the passenger, null when there is none. An abstract class rather than an
 * interface so that `ride` can keep a JVM name apart from getRide().
 */
abstract class GetRideUseCase {
    abstract fun getRide(): StateFlow<Ride?>

    @get:JvmName("rideFlow")
    val ride: StateFlow<Ride?>
        get() = getRide()

    fun execute(): StateFlow<Ride?> = getRide()

    fun getRideId(): RideId? = getRide().value?.id
}

fun getRideId(getRideUseCase: GetRideUseCase): RideId? = getRideUseCase.getRideId()
