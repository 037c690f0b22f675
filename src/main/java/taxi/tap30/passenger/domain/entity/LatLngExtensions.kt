package taxi.tap30.passenger.domain.entity

import android.location.Location
import com.zalrerex.cartographer.LatLng

// Moved from Extensions.kt unchanged, so the map coordinate conversions build on their own.

/**
 * The provider name is only a label built from the coordinates, for example "35.7 - 51.4".
 */
fun LatLng.toAndroidLocation() = Location("$latitude - $longitude").also {
    it.latitude = latitude
    it.longitude = longitude
}

fun Coordinates.toLatLng() = LatLng(latitude, longitude)

fun LatLng.toLocation() = taxi.tap30.passenger.domain.entity.Coordinates(
    latitude,
    longitude
)
