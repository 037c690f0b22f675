package app.network.error

import android.location.Location
import app.pack.error.CurrentLocation
import app.plate.model.Coordinate
import app.plate.model.toCoordinateDto
import app.update.Async
import app.update.Failed
import app.update.Uninitialized

/**
 * Turns Failed into Uninitialized; every other state is returned unchanged.
 */
fun <T> Async<T>.clearErrors(): Async<T> = if (this is Failed) Uninitialized else this

fun Location.toCoordinates() = Coordinate(this.latitude, this.longitude)

/**
 * Copies the fix into a CurrentLocation. timestamp is Location.time, in UTC milliseconds since the
 * epoch.
 */
fun Location.toCurrentLocation(): CurrentLocation {
    return CurrentLocation(
            location = toCoordinates().toCoordinateDto(),
            accuracy = accuracy,
            timestamp = time,
            speed = speed,
            altitude = altitude,
            bearing = bearing
    )
}
