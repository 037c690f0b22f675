/*
 * Holds a street point's coordinates and turns them into a map LatLng when asked.
 */
package nearby.repository

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng

@Keep
data class NearestStreet(val latitude: Double, val longitude: Double) {
    fun latLng(): LatLng = LatLng(latitude, longitude)
}
