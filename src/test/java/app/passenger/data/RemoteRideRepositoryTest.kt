package app.passenger.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepositoryImpl
import app.network.error.PrefDelegate
import app.ride.schedule.RideScheduler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import retrofit2.HttpException
import riderequest.RideRequestApi
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.rideRetrofit
import testing.rideRequest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteRideRepositoryTest {
    private val server = StandInServer().start()
    private val retrofit = rideRetrofit(server, "09120000002")

    @After
    fun stop() = server.stop()

    @Test
    fun anOpenRequestIsWithdrawnAndAnAssignedRideIsCanceledWithItsReason() = runBlocking {
        PrefDelegate.init(ApplicationProvider.getApplicationContext())
        val requests = RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl())
        val rides = RemoteRideRepository(
            retrofit.create(RideApi::class.java),
            RideRequestRepositoryImpl(),
            object : RideScheduler {
                override fun cancel() {}
                override fun schedule(ride: Ride) {}
            }
        )
        val request = rideRequest()

        val open = requests.requestRide(request)
        rides.cancelRideRequest(open.id)
        assertEquals(RideStatus.CANCELED, rides.getRideV22(open.id).ride.status)

        val assigned = requests.requestRide(request)
        RideEndpoints.advance(server, assigned.id.id, "accept")
        val withdraw = runCatching { rides.cancelRideRequest(assigned.id) }.exceptionOrNull()
        assertTrue(withdraw is HttpException && withdraw.code() == 409)
        rides.cancelRide(assigned.id, CancellationReason("Driver is late", "DRIVER_LATE", null))
        assertEquals(RideStatus.CANCELED, rides.getRideV22(assigned.id).ride.status)
        assertEquals("DRIVER_LATE", RideEndpoints.ride(server, assigned.id.id)!!.cancellationReason)
    }
}
