package app.location

import app.util2.distanceTo
import com.zalrerex.cartographer.LatLng

/** The distance in meters between two locations. */
class SessionStore {
    fun execute(first: LatLng, second: LatLng): Float = first distanceTo second
}
