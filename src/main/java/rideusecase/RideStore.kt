/*
 * Is built on the ride cache repository and an event logger.
 */
package rideusecase

import events.RideEventLogger
import ridecache.RideCacheRepository

class RideStore(
    private val rideCacheRepository: RideCacheRepository,
    private val rideEventLogger: RideEventLogger
)
