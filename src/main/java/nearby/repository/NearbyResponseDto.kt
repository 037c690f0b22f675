/*
 * Bundles a nearby result: optional venue, place and street, plus a non-null drivers list.
 */
package nearby.repository

import androidx.annotation.Keep

@Keep data class NearbyResponseDto(
    val venue: NearbyVenue?,
    val place: NearbyPlace?,
    val drivers: List<NearbyDriver>,
    val nearestStreet: NearestStreet?
)
