/*
 * Holds a place's full and short address, with an optional city.
 */
package nearby.repository

import androidx.annotation.Keep

@Keep data class NearbyPlace(
    val address: String,
    val shortAddress: String,
    val city: String?
)
