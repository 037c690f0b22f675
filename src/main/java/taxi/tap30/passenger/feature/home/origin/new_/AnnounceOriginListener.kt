/*
 * Passes every received Place on to the OriginScreen's origin announcement, so it can serve as a
 * plain listener.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import taxi.tap30.passenger.domain.entity.Place

/**
 * Announce Origin
 */
private class AnnounceOriginListener(
    private val `screen`: OriginScreen,
) : (Place)->Unit{
    override fun invoke(place: Place): Unit =
        `screen`.`announceOrigin`(
            `place`,
        )
}
