/*
 * Fetches a ride's DorreVan price from DorreVanApi and keeps only the passenger's share, tagged
 * with the requested ride.
 */
package app.passenger.data

import passenger.api.DorreVanPriceApi
import taxi.tap30.api.DorreVanApi
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.DorreVanPrice

class DorreVanRepositoryImp(
        private val dorreVanApi: DorreVanApi
) : DorreVanPriceApi {
    override suspend fun getUrgentPriceForRide(rideId: RideId): DorreVanPrice {
        // The result carries the caller's RideId, not any id from the response.
        return dorreVanApi.getDorreVanPrice(rideId.id).let { response ->
            val passengerShare = response.data.passengerShare
            DorreVanPrice(rideId = rideId, dorreVanPrice = passengerShare)
        }
    }
}
