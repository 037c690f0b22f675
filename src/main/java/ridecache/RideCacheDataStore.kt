/*
 * Declares how a ride is stored and looked up by its id.
 */
package ridecache

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

interface RideCacheDataStore {
    fun get(rideId: RideId): Ride?
    fun put(ride: Ride)
}
