package ridestate

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.RideExtraInfo

/**
 * The extra info (shared-ride checkpoints) of the current ride.
 */
interface CacheGateway {
    fun getRideExtraInfo(): Flow<RideExtraInfo>
}
