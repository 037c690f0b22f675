package dorrevan

import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepositoryImpl
import app.driver.mapToRide
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import passenger.api.DorreVanPriceApi
import passenger.server.DorreVanEndpoints
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import riderequest.RideRequestApi
import taxi.tap30.api.RideApi
import taxi.tap30.api.gson.plateDeserializer
import taxi.tap30.api.gson.timeEpochDeserializer
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import testing.signedInClient

class DorreVanTest {
    private val server = StandInServer().start()
    private val token = server.state.session.run { newAccessToken(user("09120000003")) }
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(signedInClient(token))
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(DriverPlateNumber::class.java, plateDeserializer)
                    .registerTypeAdapter(TimeEpoch::class.java, timeEpochDeserializer)
                    .create()
            )
        )
        .build()
    private val koin = startKoin { modules(module { single { retrofit } }, createDorreVanModule()) }.koin
    private val rideRequests = RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl())
    private val rideApi = retrofit.create(RideApi::class.java)

    private val request = TokenizedRequestRideRequestDto(
        token = null,
        serviceKey = TorvaVexServiceKey("NORMAL"),
        origin = Coordinates(35.70, 51.40),
        destinations = listOf(Coordinates(35.76, 51.43)),
        numberOfPassengers = 1,
        requestDescription = null,
        receiver = null,
        expectedPassengerShare = 0,
        waitingTime = 0,
        hasReturn = false,
        gateway = null,
        paymentMethod = null,
        deliveryRequestDetails = null
    )

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun assertRefused(block: suspend () -> Unit) = runBlocking {
        try {
            block()
            fail("the server accepted it")
        } catch (e: HttpException) {
            assertEquals(409, e.code())
        }
    }

    @Test
    fun anOpenRequestIsRaisedOnceToItsUrgentPrice() = runBlocking {
        val ride = rideRequests.requestRide(request)

        val price = koin.get<DorreVanPriceApi>().getUrgentPriceForRide(ride.id)
        assertEquals(ride.id, price.rideId)
        assertEquals(DorreVanEndpoints.urgentPrice(ride.passengerShare), price.dorreVanPrice)
        assertTrue(price.dorreVanPrice > ride.passengerShare)

        rideApi.dorreVan(ride.id.id)
        assertEquals(price.dorreVanPrice, mapToRide(rideApi.getRideStatusV23(ride.id.id).data).passengerShare)
        assertRefused { rideApi.dorreVan(ride.id.id) }
    }

    @Test
    fun aRideWithADriverHasNoUrgentPrice() = runBlocking {
        val ride = rideRequests.requestRide(request)
        RideEndpoints.advance(server, ride.id.id, "accept")

        assertRefused { koin.get<DorreVanPriceApi>().getUrgentPriceForRide(ride.id) }
    }
}
