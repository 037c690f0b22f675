/*
 * Android helpers that check several permissions at once and convert a platform Location into the
 * domain's coordinate and current-location types.
 */
package app.data.util

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation

fun Context.arePermissionsGranted(vararg permissions: String): Boolean {
    // Stops at the first permission that is not granted, and returns true when no permissions are
    // passed.
    permissions.forEach {
        if (checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED)
            return false
    }

    return true
}

fun Location.toTap30Location(): Coordinates {
    return Coordinates(latitude, longitude)
}

/**
 * Copies the Location's values exactly as reported, with no unit conversion.
 */
fun Location.toCurrentLocation(): CurrentLocation {
    return CurrentLocation(
        location = toTap30Location(),
        accuracy = accuracy,
        time = time,
        speed = speed,
        altitude = altitude,
        bearing = bearing
    )
}
