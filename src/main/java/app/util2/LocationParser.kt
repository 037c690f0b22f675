/*
 * Turns a shared or deep-link Uri into a FavoriteViewModel of source and destination Coordinates,
 * dispatching on scheme and case-insensitive host; unmatched input or any parsing failure yields
 * null.
 */
package app.util2

import android.net.Uri
import java.util.Locale
import taxi.tap30.passenger.domain.entity.Coordinates

fun Uri.getLocation(): FavoriteViewModel? {
    when (scheme) {
        "geo" -> return parseGeoLocation()
        "http", "https" -> {
            when (host?.lowercase(Locale.getDefault())) {
                "maps.google.com" -> return runCatching { getFourSquareLocation(this) }.getOrNull()
            }
        }

        "tap30" -> {
            when (host?.lowercase(Locale.getDefault())) {
                "ride" -> return runCatching { getFarsiMapLocation(this) }.getOrNull()
            }
        }
    }
    return null
}

/**
 * A geo URI yields only a destination; any exception becomes null.
 */
fun Uri.parseGeoLocation(): FavoriteViewModel? = try {
    SocketListHolder.findLastLocationFromText(toString())?.let {
        FavoriteViewModel(
            source = null,
            destination = it
        )
    }
} catch (e: Throwable) {
    null
}

fun getFarsiMapLocation(uri: Uri): FavoriteViewModel =
    uri.parseRouteLocation()

fun getFourSquareLocation(uri: Uri): FavoriteViewModel =
    uri.parseRouteLocation()

private fun Uri.parseRouteLocation(): FavoriteViewModel {
    // saddr may be absent; a missing daddr throws, which the runCatching callers turn into null.
    // Each value is "lat,lng"; extra parts are ignored, fewer than two throw.
    val sourceLoc = getQueryParameter("saddr")?.split(",")?.run {
        getLocation(Pair(get(0), get(1)))
    }
    val destinationLoc =
        getQueryParameter("daddr")!!.split(",").run {
            getLocation(Pair(get(0), get(1)))
        }
    return FavoriteViewModel(source = sourceLoc, destination = destinationLoc)
}

/**
 * The first element is latitude; non-numeric text throws NumberFormatException.
 */
fun getLocation(loc: Pair<String, String>): Coordinates =
    Coordinates(
        latitude = loc.first.toDouble(),
        longitude = loc.second.toDouble()
    )
