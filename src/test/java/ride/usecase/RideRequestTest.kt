package ride.usecase

import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepositoryImpl
import app.driver.mapToRide
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import riderequest.RideRequestApi
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.rideRetrofit
import testing.rideRequest

class RideRequestTest {
    private val server = StandInServer().start()
    private val retrofit = rideRetrofit(server, "09120000001")
    private val rideRequests = RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl())
    private val rideApi = retrofit.create(RideApi::class.java)

    private val request = rideRequest()

    @After
    fun stop() = server.stop()

    private suspend fun status(rideId: String) = mapToRide(rideApi.getRideStatusV23(rideId).data)

    @Test
    fun aRequestedRideIsFollowedFromFindingADriverToTheEnd() = runBlocking {
        val ride = rideRequests.requestRide(request)
        assertEquals(RideStatus.FINDING_DRIVER, ride.status)
        assertNull(ride.driver)
        // The addresses are the known places nearest the requested points.
        assertEquals(listOf("15 Khordad St, Tehran", "Vali Asr St, Tehran"), (listOf(ride.origin) + ride.destinations).map { it.address })

        RideEndpoints.advance(server, ride.id.id, "accept")
        val assigned = status(ride.id.id)
        assertEquals(RideStatus.DRIVER_ASSIGNED, assigned.status)
        assertTrue(assigned.driver!!.vehicle.plateNumber is DriverPlateNumber.Normal)

        RideEndpoints.advance(server, ride.id.id, "arrive")
        assertNotNull(status(ride.id.id).arrivedAt)
        RideEndpoints.advance(server, ride.id.id, "board")
        assertEquals(RideStatus.ON_BOARD, status(ride.id.id).status)
        RideEndpoints.advance(server, ride.id.id, "finish")
        assertEquals(RideStatus.FINISHED, status(ride.id.id).status)
    }
}
