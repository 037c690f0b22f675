package app.socket

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import android.content.Intent
import android.os.Bundle
import app.base.LifecycleController
import app.chat.model.ChatMessage
import app.chat.model.MessageContent
import app.chat.repository.ChatRepository
import chat.di.ChatNotificationMicroService
import app.session.LogoutUseCase
import kotlinx.coroutines.runBlocking
import notification.ride.RideNotificationMicroService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.ChatEndpoints
import passenger.server.RideEndpoints
import passenger.server.SocketEndpoints
import ride.showup.ShowUpSocketMicroService
import ride.usecase.GetRideStatusV22UseCase
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.ride.chat.MarkRoomAsSeenWorker
import taxi.tapsi.chat.domain.Originator
import testing.StandInApp
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil
import usecase.SuperAppInitUseCase

/**
 * The app's socket (SocketService, joined while the passenger has a ride) on the stand-in server's socket.io endpoint:
 * the show-up notice the server sends once the driver has waited reaches the passenger as the ride's notification (also after
 * the server was away for a while), the driver's chat messages come as a notification that answers them in place, and the
 * socket closes as the ride ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketServiceTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    /** The app-wide services the application creates at its start that the socket's messages go through. */
    private val services = app.koin.get<List<LifecycleController>>().filter {
        it is SocketService || it is ShowUpSocketMicroService || it is ChatNotificationMicroService
    }
    private val notifications = app.koin.get<RideNotificationMicroService>()
    private val phone = "09120000451"

    /** Signing out closes the socket (the app leaves it only with the ride or the session). */
    @After
    fun stop() {
        app.koin.get<LogoutUseCase>().execute()
        waitUntil(15_000) { !SocketEndpoints.connected(app.server, app.server.state.session.user(phone).id) }
        services.forEach { it.destroy() }
        notifications.destroy()
    }

    /** [phone]'s ride, its driver on the way, with the app's socket joined for it; returns the ride's id. */
    private fun acceptedRide(): String {
        val rideId = requestRideAs(app.server, app.koin, phone)
        RideEndpoints.advance(app.server, rideId, "accept")
        runBlocking { app.koin.get<SuperAppInitUseCase>().execute() } // the app's start finds the ride
        services.forEach { it.create() }
        notifications.start() // as the ride's polling service starts them
        return rideId
    }

    /** The driver arrives; the show-up notice comes after the server's wait. */
    private fun noticeOnArrival(rideId: String) {
        RideEndpoints.advance(app.server, rideId, "arrive")
        runBlocking { app.koin.get<GetRideStatusV22UseCase>().coroutine(Unit) } // the ride's poll: the driver has arrived
        val manager = shadowOf(app.context.getSystemService(NotificationManager::class.java))
        waitUntil(SocketEndpoints.SHOW_UP_DELAY_MILLIS + 30_000) {
            manager.allNotifications.any {
                it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "Your driver is waiting for you"
            }
        }
    }

    @Test
    fun theArrivedDriversShowUpNoticeComesThroughTheSocket() {
        val rideId = acceptedRide()
        noticeOnArrival(rideId)

        // The ride ends: the socket closes with it.
        listOf("board", "finish").forEach { RideEndpoints.advance(app.server, rideId, it) }
        runBlocking { app.koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
        waitUntil(15_000) { !SocketEndpoints.connected(app.server, app.server.state.session.user(phone).id) }
    }

    /** The server away for a while: the socket joins again by itself (its client reconnects) and the notice still comes. */
    @Test
    fun theSocketJoinsAgainAfterTheServerWasAway() {
        val rideId = acceptedRide()
        waitUntil(15_000) { SocketEndpoints.connected(app.server, app.server.state.session.user(phone).id) }
        app.server.stop()
        Thread.sleep(3_000)
        app.server.start()
        noticeOnArrival(rideId)
    }

    /** The driver writes in the ride's chat: the notification opens the chat, an answer typed into it reaches the room, and it has the room marked seen. */
    @Test
    fun theDriversChatMessageComesAsANotificationAnsweredInPlace() {
        val rideId = acceptedRide()
        ChatEndpoints.driverSays(app.server, "room-$rideId", "I am at the gate")
        val manager = shadowOf(app.context.getSystemService(NotificationManager::class.java))
        waitUntil(30_000) {
            manager.allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "I am at the gate" }
        }
        val notification = manager.allNotifications.single {
            it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "I am at the gate"
        }
        val chat = shadowOf(notification.contentIntent).savedIntent.getSerializableExtra("DESTINATION_EXTRA")
        assertTrue(chat is DeepLinkDefinition.VelbeTix && chat.chatRoomId == "room-$rideId")

        val reply = notification.actions.single { it.remoteInputs != null }
        val answer = Intent().also {
            android.app.RemoteInput.addResultsToIntent(
                reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "Coming") }
            )
        }
        reply.actionIntent.send(app.context, 0, answer)
        waitUntil(15_000) {
            runBlocking { app.koin.get<ChatRepository>().fetchRecentMessages("room-$rideId") }.messages.any {
                it is ChatMessage.Chat && it.originator is Originator.Self && (it.body as MessageContent.Text).content == "Coming"
            }
        }
        // The other action has the room marked seen (queued as the app's work; the test's WorkManager runs none).
        val seenWork = { WorkManager.getInstance(app.context).getWorkInfosByTag(MarkRoomAsSeenWorker::class.java.name).get().size }
        val queued = seenWork()
        notification.actions.single { it.remoteInputs == null }.actionIntent.send()
        waitUntil { seenWork() == queued + 1 }
    }
}
