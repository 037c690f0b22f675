package app.di

import app.driver.toRide
import riderequest.RideRequestApi
import riderequest.RideRequestDataStore
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * Sends ride requests to the server; the active request is the one the data store keeps.
 */
class RemoteRideRequestRepository(
    private val rideRequestApi: RideRequestApi,
    private val rideRequestDataStore: RideRequestDataStore
) : RideRequestRepository {
    override suspend fun requestRide(requestDto: TokenizedRequestRideRequestDto): Ride =
        rideRequestApi.requestRide(requestDto).data.ride.toRide()

    override fun getActiveRideRequest(): TokenizedRequestRideRequestDto? =
        rideRequestDataStore.getActiveRideRequest()
}
