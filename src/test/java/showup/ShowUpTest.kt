package showup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.driver.PushedNotificationDataStore
import app.feedback.showup.ShowUpViewModel
import app.flow.CoroutineDispatcherProvider
import app.prefs.PrefsStorage
import app.socket.socketModule
import app.util.DispatcherProviders
import com.google.gson.Gson
import json.JsonObjectWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.showup.ShowUpSocketMicroService
import ride.usecase.RideStateHolder
import ridestate.GetRideUseCase
import showup.remote.ShowUpRemoteSource
import socketapi.SocketEmitter
import taxi.tap30.passenger.data.IconType
import taxi.tap30.passenger.data.NotificationType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.socket.core.SocketEvent
import taxi.tapsi.socket.core.SocketEventData
import taxi.tapsi.socket.core.SocketUpwardEvent
import testing.standInRide
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowUpTest {

    /** The socket connection: the packets the server sends, in order. */
    private val received = MutableSharedFlow<SocketEventData>(replay = 8)
    private val socket = object : SocketEmitter {
        override fun events() = received
        // Upward events go nowhere in this test; every send reports false.
        override fun send(event: SocketUpwardEvent, payloadString: String) = false
    }
    private val rides = RideStateHolder(PrefsStorage("show_up_test", Gson(), ApplicationProvider.getApplicationContext()))

    private val koin = startKoin {
        modules(
            socketModule(),
            showUpModule(),
            module(override = true) {
                // Because the module is built with override = true, these bindings replace any the
                // socket and show-up modules declare for the same types.
                single<SocketEmitter> { socket }
                single { Gson() }
                single<GetRideUseCase> { rides }
                single { PushedNotificationDataStore() }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            }
        )
    }.koin

    @After
    fun stop() = stopKoin()

    private fun receive(event: SocketEvent, packet: String) {
        // Nests the packet under params, keyed "ride/notification/showUpTime", and emits it as
        // data for the given event.
        val payload = JSONObject().put("params", JSONObject().put("ride/notification/showUpTime", JSONObject(packet)))
        received.tryEmit(SocketEventData(event, JsonObjectWrapper(payload)))
    }

    /** The show-up view model starts its work on the main thread when it is created. */
    private fun seen() {
        koin.get<ShowUpViewModel>()
        idleMain()
    }

    /**
     * Rides differ only by id; each has fixture places, a passenger share of 90000 and the line
     * service key.
     */
    private fun ride(id: String) = standInRide(id, RideStatus.DRIVER_ASSIGNED).copy(
        origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90000,
        serviceKey = Ride.lineServiceKey,
    )

    @Test
    fun showUpPacketsOfTheRideBecomeItsFeedbackAndNotifications() = runBlocking {
        rides.setRide(ride("r1"))
        // r1 is set before the micro service starts listening, so every packet below is tagged
        // with r1.
        koin.get<ShowUpSocketMicroService>().create()
        val feedback = koin.get<ShowUpRemoteSource>()

        // A feedback-shaped packet sent under Ping rather than ShowUp: the first feedback asserted
        // below is the later one, so this packet produces none.
        receive(SocketEvent.Ping, """{"type":"LONG_TERM_SHOW_UP_FEEDBACK","title":"ping","imageUrl":"x","ttl":1}""")
        // An unknown type produces neither feedback nor a notification, and later packets are
        // still handled.
        receive(SocketEvent.ShowUp, """{"type":"SOMETHING_NEW"}""")
        receive(SocketEvent.ShowUp, """{"type":"LONG_TERM_SHOW_UP_FEEDBACK","title":"Driver is waiting","imageUrl":"u","ttl":30}""")
        receive(SocketEvent.ShowUp, """{"type":"SHOW_UP_DELAY_NOTIFICATION","text":"Late by 3 min","iconType":"RedWarning"}""")

        // ttl 30 becomes expireTime 30_000 (seconds to milliseconds), and the packet's missing
        // description becomes an empty string.
        val shown = withTimeout(5_000) { feedback.feedback().first { it != null } }!!
        assertEquals(RideId("r1"), shown.rideId)
        assertEquals(FeedbackType.LongTerm, shown.type)
        assertEquals("Driver is waiting", shown.title)
        assertEquals("", shown.description)
        assertEquals(30_000L, shown.expireTime)
        assertFalse(shown.isDismissed)
        val pushed = withTimeout(5_000) { koin.get<PushedNotificationDataStore>().pushedNotification().first() }
        assertEquals(NotificationType.ShowUpDelay, pushed.type)
        // The packet's "RedWarning" icon arrives as IconType.RedDelay.
        assertEquals(IconType.RedDelay, pushed.iconType)
        assertEquals("Late by 3 min", pushed.description)

        // Seeing it dismisses the ride's feedback; a later ride's screen leaves an earlier one's alone.
        seen()
        withTimeout(5_000) { feedback.feedback().first { it?.isDismissed == true } }
        // The current ride changes before the next packet, so that packet is tagged r2.
        rides.setRide(ride("r2"))
        receive(SocketEvent.ShowUp, """{"type":"SHORT_TERM_SHOW_UP_FEEDBACK","title":"Driver arrived","imageUrl":"u","ttl":10}""")
        val next = withTimeout(5_000) { feedback.feedback().first { it?.rideId == RideId("r2") } }!!
        assertEquals(FeedbackType.ShortTerm, next.type)
        rides.setRide(ride("r3"))
        seen()
        // The expected outcome is that nothing changes, so the test can only wait a fixed time;
        // the view model created for r3 must then leave r2's feedback undismissed.
        Thread.sleep(300)
        assertFalse(feedback.feedback().value!!.isDismissed)
    }
}
