package dorrevan

import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepositoryImpl
import app.driver.mapToRide
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import passenger.api.DorreVanPriceApi
import passenger.server.DorreVanEndpoints
import passenger.server.StandInServer
import riderequest.RideRequestApi
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.RideTag
import testing.rideRetrofit
import testing.rideRequest

class DorreVanTest {
    private val server = StandInServer().start()
    private val retrofit = rideRetrofit(server, "09120000003")
    private val koin = startKoin { modules(module { single { retrofit } }, createDorreVanModule()) }.koin
    private val rideRequests = RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl())
    private val rideApi = retrofit.create(RideApi::class.java)

    private val request = rideRequest(Coordinates(35.76, 51.43))

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun anOpenRequestIsRaisedToItsUrgentPrice() = runBlocking {
        val ride = rideRequests.requestRide(request)

        val price = koin.get<DorreVanPriceApi>().getUrgentPriceForRide(ride.id)
        assertEquals(ride.id, price.rideId)
        assertEquals(DorreVanEndpoints.urgentPrice(ride.passengerShare), price.dorreVanPrice)
        assertTrue(price.dorreVanPrice > ride.passengerShare)

        rideApi.dorreVan(ride.id.id)
        val raised = mapToRide(rideApi.getRideStatusV23(ride.id.id).data)
        assertEquals(price.dorreVanPrice, raised.passengerShare)
        // Tagged urgent, so the finding-driver page offers no second raise.
        assertEquals(listOf(RideTag.Urgent(ride.id)), raised.tags)
    }
}
