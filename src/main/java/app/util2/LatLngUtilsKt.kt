/*
 * Converts coordinate types to android.location.Location objects to get distances in meters
 * through Location.distanceTo, and adds simple position comparisons and conversions.
 */
package app.util2

import android.location.Location
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Two temporary Location objects carry the points; the "A" and "B" provider strings only label
 * them.
 */
infix fun Coordinates.distance(location: Coordinates): Float {
    val A = Location("A")
    A.latitude = this.latitude
    A.longitude = this.longitude
    val B = Location("B")
    B.latitude = location.latitude
    B.longitude = location.longitude
    return A.distanceTo(B)
}

infix fun LatLng.distanceTo(location: LatLng): Float {
    val A = Location("A")
    A.latitude = this.latitude
    A.longitude = this.longitude
    val B = Location("B")
    B.latitude = location.latitude
    B.longitude = location.longitude
    return A.distanceTo(B)
}

/**
 * A plain greater-than on longitude, so equal longitudes give false; isToNorthOf does the same
 * with latitude.
 */
infix fun LatLng.isToEastOf(another: LatLng): Boolean {
    return longitude > another.longitude
}

infix fun LatLng.isToNorthOf(another: LatLng): Boolean {
    return latitude > another.latitude
}

/**
 * Gives latitude then longitude with a comma and no space, e.g. 35.7 and 51.4 give "35.7,51.4".
 */
fun LatLng.toQueryString(): String = "${latitude},${longitude}"

fun Location.toLatLng(): LatLng {
    return LatLng(
        latitude,
        longitude
    )
}
