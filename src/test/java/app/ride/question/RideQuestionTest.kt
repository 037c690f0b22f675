/*
 * Checks that GetRideQuestionUseCase shows the server's question for a ride status only once the
 * ride reaches that status, and drops it after SubmitRideQuestionUseCase answers it. Remote
 * repositories over a signed-in ride Retrofit request the ride and fetch it. The test feeds each
 * fetched ride into a MutableStateFlow that a GetRideUseCase override returns. RideCache, the
 * question use case and the submit use case share one RideQuestionStore.
 */
package app.ride.question

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.RemoteRideRequestRepository
import app.di.RideQuestion
import app.di.RideRequestRepositoryImpl
import app.network.error.PrefDelegate
import app.passenger.data.RemoteRideRepository
import app.ride.schedule.RideScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.RideQuestionEndpoints
import passenger.server.StandInServer
import riderequest.RideRequestApi
import ridestate.GetRideUseCase
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.rideRetrofit
import testing.rideRequest
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideQuestionTest {
    private val server = StandInServer().start()
    private val retrofit = rideRetrofit(server, "09120000031")

    @After
    fun stop() = server.stop()

    @Test
    fun theQuestionOfTheRideStatusIsShownUntilThePassengerAnswersIt() = runBlocking {
        PrefDelegate.init(ApplicationProvider.getApplicationContext())
        // The server asks this question only for rides in ON_BOARD, with two answers.
        RideQuestionEndpoints.ask(server, "ON_BOARD", "Is the air conditioner on?", "Yes", "No")
        val requests = RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl())
        val rides = RemoteRideRepository(
            retrofit.create(RideApi::class.java),
            RideRequestRepositoryImpl(),
            object : RideScheduler {
                override fun cancel() {}
                override fun schedule(ride: Ride) {}
            }
        )
        val currentRide = MutableStateFlow<Ride?>(null)
        // The current ride changes only when the test assigns a freshly fetched ride, so each
        // status step is under the test's control.
        val getRideUseCase = object : GetRideUseCase() {
            override fun getRide() = currentRide
        }
        val repository = RideRepositoryImpl(retrofit.create(RideDataAccess::class.java))
        // One store is shared, so an answer submitted through it clears the question the collector
        // sees.
        val store = RideQuestionStore()
        val questions = GetRideQuestionUseCase(getRideUseCase, RideCache(repository, store, getRideUseCase), store)
        val shown = mutableListOf<RideQuestion?>()
        // Emissions arrive on an IO thread while the test thread reads them, so the list is
        // guarded by its own lock.
        val collecting = launch(Dispatchers.IO) { questions.execute().collect { synchronized(shown) { shown += it } } }
        fun latest() = synchronized(shown) { shown.lastOrNull() }

        val rideId = requests.requestRide(
            rideRequest()
        ).id
        RideEndpoints.advance(server, rideId.id, "accept")
        currentRide.value = rides.getRideV22(rideId).ride
        // No question is asked of an assigned ride.
        waitUntil { latest()?.rideStatus == RideStatus.DRIVER_ASSIGNED }
        assertNull(latest()!!.questionDto)

        // Arrive then board brings the ride to ON_BOARD, the status the question was set for.
        RideEndpoints.advance(server, rideId.id, "arrive")
        RideEndpoints.advance(server, rideId.id, "board")
        currentRide.value = rides.getRideV22(rideId).ride
        waitUntil { latest()?.questionDto != null }
        assertEquals("Is the air conditioner on?", latest()!!.questionDto!!.title)

        SubmitRideQuestionUseCase(repository, store).execute(rideId, RideStatus.ON_BOARD, true)
        waitUntil { latest()?.questionDto == null }
        // The server recorded the answer true for the ride's ON_BOARD question.
        assertEquals(true, RideQuestionEndpoints.answer(server, rideId.id, "ON_BOARD"))
        // The answered question is not asked again.
        assertNull(repository.getQuestion(rideId, RideStatus.ON_BOARD))
        // runBlocking waits for its children, so the collecting job is cancelled before the test
        // returns.
        collecting.cancel()
    }
}
