/*
 * Helpers to read a ride's prebook id from its tags, draw a normally distributed number and shift
 * coordinates by a latitude and longitude delta.
 */
package app.ride

import java.util.Random
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag

fun Ride.getPreBookId(): String? {
    // Null when tags is null or holds no Prebook tag; the first Prebook found wins.
    return this.tags?.find { it is RideTag.Prebook }
        ?.let { (it as RideTag.Prebook).prebookId }
}

fun Random.normal(mean: Double = 0.0, stdDev: Double = 1.0): Double {
    // Scales a standard normal sample, e.g. mean 5.0, stdDev 2.0 and a sample of 1.5 give 8.0.
    return mean + nextGaussian() * stdDev
}

fun Coordinates.plus(point: Pair<Double, Double>): Coordinates {
    return Coordinates(latitude = this.latitude + point.first, longitude = this.longitude + point.second)
}
