/*
 * Keeps rides in memory in a concurrent map keyed by ride id; get gives null for an unknown id.
 */
package ridecache

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import java.util.concurrent.ConcurrentHashMap

class InMemoryRideCacheDataStore : RideCacheDataStore {
    private val rides = ConcurrentHashMap<RideId, Ride>()

    override fun get(rideId: RideId): Ride? = rides[rideId]

    override fun put(ride: Ride) {
        // Storing a ride whose id is already present replaces the earlier ride.
        rides[ride.id] = ride
    }
}
