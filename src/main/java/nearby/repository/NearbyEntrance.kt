/*
 * Describes a nearby entrance with coordinates, a title and an icon URL. Its id may be null.
 */
package nearby.repository

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

@Keep data class NearbyEntrance(
    val id: String?,
    val location: CoordinatesDto,
    val title: String,
    val iconUrl: String
)
