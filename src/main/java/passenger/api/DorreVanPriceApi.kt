package passenger.api

import taxi.tap30.passenger.domain.entity.DorreVanPrice
import taxi.tap30.passenger.domain.entity.RideId

interface DorreVanPriceApi {
    /**
     * Urgent price is keyed by ride id.
     */
    suspend fun getUrgentPriceForRide(rideId: RideId): DorreVanPrice
}
