package app.util2

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Reads coordinates written as "lat,lng" out of free text such as a geo: uri.
 */
object SocketListHolder {
    private val pair = Regex("""(-?\d+(?:\.\d+)?)\s*,\s*(-?\d+(?:\.\d+)?)""")

    /** The last "lat,lng" pair in [text], e.g. the query point of "geo:0,0?q=35.7,51.4"; null when none. */
    fun findLastLocationFromText(text: String): Coordinates? =
        pair.findAll(text).lastOrNull()?.let {
            Coordinates(it.groupValues[1].toDouble(), it.groupValues[2].toDouble())
        }
}
