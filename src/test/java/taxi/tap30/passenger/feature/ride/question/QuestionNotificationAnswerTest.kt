package taxi.tap30.passenger.feature.ride.question

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepositoryImpl
import app.di5.NotificationServiceDefinition
import app.driver.RideQuestionInfo
import app.ride.question.AcNotificationDataStore
import app.ride.question.RideDataAccess
import app.ride.question.RideQuestionStore
import app.ride.question.RideRepositoryImpl
import app.ride.question.SubmitRideQuestionUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.RideQuestionEndpoints
import passenger.server.StandInServer
import riderequest.RideRequestApi
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.rideRetrofit
import testing.rideRequest
import testing.waitUntil

/**
 * The "Yes" action of the ride question notification is broadcast to the receiver the manifest
 * declares, which sends the answer to the server for the ride and status it was asked in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionNotificationAnswerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The server starts as soon as the test instance is built; stop() shuts it down.
     */
    private val server = StandInServer().start()
    private val retrofit = rideRetrofit(server, "09120000032")

    init {
        // The repository uses the same Retrofit client, so the submitted answer goes to this
        // test's server.
        val repository = RideRepositoryImpl(retrofit.create(RideDataAccess::class.java))
        // startKoin throws if a global context is already running, which is why stop() must call
        // stopKoin after every test.
        startKoin {
            modules(module {
                single<Context> { context }
                single(definition = NotificationServiceDefinition)
                single { SubmitRideQuestionUseCase(repository, RideQuestionStore()) }
                single { AcNotificationDataStore() }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun answeringFromTheNotificationRecordsTheAnswerOnTheServer() {
        // The question is registered for the ON_BOARD status, with its positive and negative
        // labels, before the ride exists.
        RideQuestionEndpoints.ask(server, "ON_BOARD", "Is the air conditioner on?", "Yes", "No")
        // runBlocking waits for the ride request, so its id is known before the ride is advanced.
        val rideId = kotlinx.coroutines.runBlocking {
            RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl()).requestRide(
                rideRequest()
            ).id.id
        }
        // Each call moves the ride one status on the server; after board it is in ON_BOARD, the
        // status the question was asked for.
        listOf("accept", "arrive", "board").forEach { RideEndpoints.advance(server, rideId, it) }

        org.koin.core.context.GlobalContext.get().get<NotificationService>().showQuestionNotification(
            rideId, RideStatus.ON_BOARD, RideQuestionInfo("Is the air conditioner on?", "Yes", "No")
        )
        // single() fails the test if the service posted no notification or more than one.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // send() fires the first action's PendingIntent, delivering its broadcast.
        notification.actions[0].actionIntent.send()

        // The answer arrives asynchronously, so the server is polled until it holds one for this
        // ride and status; null means none yet.
        waitUntil { RideQuestionEndpoints.answer(server, rideId, "ON_BOARD") != null }
        assertEquals(true, RideQuestionEndpoints.answer(server, rideId, "ON_BOARD"))
    }
}
