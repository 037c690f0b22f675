package chat

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.app.RemoteInput
import app.di5.serviceModule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.flow.CoroutineDispatcherProvider
import app.prefs.PrefsStorage
import app.util.DispatcherProviders
import chat.di.chatModule
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.ChatEndpoints
import passenger.server.StandInServer
import ride.usecase.RideStateHolder
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import taxi.tap30.passenger.feature.ride.chat.DirectReplyNotificationReceiver
import taxi.tap30.passenger.feature.ride.chat.SeenChatNotificationReceiver
import testing.roomMessages
import testing.signedInRetrofit
import testing.waitUntil
import java.util.concurrent.Executors
import testing.standInRide

/**
 * The chat notification's receivers: "seen" marks the current ride's room seen on the server, in the background; a reply
 * typed into it, broadcast to the receiver the manifest declares, is posted to that room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeenChatNotificationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = StandInServer().start()
    private val token = server.state.session.run { newAccessToken(user("09120000031")) }
    private val rides = RideStateHolder(PrefsStorage("seen_chat_test", Gson(), context))
    private val room = "room-r7"

    init {
        // WorkManager runs work in this process only when it is the app's default process; Robolectric's
        // application info names none, so the test names the process it runs in.
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setDefaultProcessName(Application.getProcessName()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration))
        startKoin {
            androidContext(context)
            modules(module {
                single { signedInRetrofit(server.baseUrl, token) }
                single<GetRideUseCase> { rides }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            }, chatModule(), serviceModule())
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun messages() = roomMessages(server, token, room)

    private fun seenTimes(): List<Boolean> = messages().map { it["seenTime"]?.isJsonNull == false }

    private fun rideWithChat() = standInRide("r7", RideStatus.DRIVER_ARRIVED).copy(
        origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90000,
        chatConfig = VelbeTixConfig(true, room),
    )

    @Test
    fun theDriversMessagesOfTheCurrentRideAreMarkedSeen() {
        ChatEndpoints.driverSays(server, room, "I am at the gate")
        ChatEndpoints.driverSays(server, room, "White sedan")
        rides.setRide(rideWithChat())
        assertEquals(listOf(false, false), seenTimes())

        SeenChatNotificationReceiver().onReceive(context, Intent())

        waitUntil { seenTimes() == listOf(true, true) }
    }

    @Test
    fun aReplyTypedIntoTheNotificationIsPostedToTheRidesChat() {
        ChatEndpoints.driverSays(server, room, "I am at the gate")
        rides.setRide(rideWithChat())
        val reply = Intent(context, DirectReplyNotificationReceiver::class.java)
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("key_text_reply").build()), reply, Bundle().apply { putCharSequence("key_text_reply", "Coming") })

        PendingIntent.getBroadcast(context, 0, reply, PendingIntent.FLAG_MUTABLE).send()

        waitUntil { messages().size == 2 }
        assertEquals("Coming", messages().last()["body"].asJsonObject["content"].asString)
    }
}
