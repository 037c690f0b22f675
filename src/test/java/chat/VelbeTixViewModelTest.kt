/*
 * Drives VelbeTixViewModel against a StandInServer, with a RideStateHolder deciding whether chat
 * is enabled. The chat Retrofit is rebuilt with an OkHttp interceptor that reads the volatile
 * `offline` flag on every request. This lets a test cut the network mid-run without touching the
 * server. The tests cover three cases: a reply that fails and is resent, pages of older messages
 * kept across a reload of the latest page, and chat being switched off and on through the ride.
 * @After stops Koin and then the server.
 */
package chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.model.ChatMessage
import app.chat.model.RoomIdUtils
import app.flow.CoroutineDispatcherProvider
import app.prefs.PrefsStorage
import app.state.isLoaded
import app.util.DispatcherProviders
import chat.di.chatModule
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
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
import taxi.tapsi.viewmodel.VelbeTixViewModel
import testing.chatRetrofit
import testing.waitUntil
import testing.standInRide
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VelbeTixViewModelTest {
    private val server = StandInServer().start()
    /**
     * Ride state is kept in prefs named "chat_test".
     */
    private val rides = RideStateHolder(PrefsStorage("chat_test", Gson(), ApplicationProvider.getApplicationContext()))

    /** The device has no network: every request fails before it reaches the server. */
    @Volatile private var offline = false

    // chatModule as the app loads it, with the core definitions it reads.
    private val koin = startKoin {
        modules(module {
            single {
                // The rebuilt Retrofit keeps the original client's settings and adds the
                // interceptor; the cast fails if the call factory is not an OkHttpClient.
                chatRetrofit(server, "09120000021").run {
                    newBuilder().client((callFactory() as OkHttpClient).newBuilder().addInterceptor {
                        // The throw happens before proceed, so an offline request never reaches
                        // the server and the call fails with IOException.
                        if (offline) throw IOException("offline") else it.proceed(it.request())
                    }.build()).build()
                }
            }
            single<GetRideUseCase> { rides }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        }, chatModule())
    }.koin

    private val room = "room-r1"

    /**
     * Only `chatEnabled` differs between the rides a test stores; the room stays the same.
     */
    private fun ride(chatEnabled: Boolean) = standInRide("r1", RideStatus.DRIVER_ASSIGNED).copy(
        origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90000,
        chatConfig = VelbeTixConfig(chatEnabled, room),
    )

    private fun chat() = koin.get<VelbeTixViewModel> { parametersOf(RoomIdUtils(room)) }

    /**
     * Every body is cast to Text, so any other content kind fails the test here.
     */
    private fun texts(vm: VelbeTixViewModel) = vm.currentState.messages.data.orEmpty().map { (it.body as app.chat.model.MessageContent.Text).content }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aReplyThatFailsStaysUnsentUntilItIsSentAgain() {
        rides.setRide(ride(chatEnabled = true))
        ChatEndpoints.driverSays(server, room, "I am at the gate")
        val vm = chat()
        vm.chatViewCreated()
        waitUntil { texts(vm) == listOf("I am at the gate") }

        offline = true
        // Posting while offline leaves the reply in the list, marked as a Retry message that keeps
        // its text.
        vm.postMessage("Coming")
        waitUntil { vm.currentState.messages.data.orEmpty().lastOrNull() is ChatMessage.Retry }
        assertEquals(listOf("I am at the gate", "Coming"), texts(vm))
        assertTrue(vm.currentState.previewMessages.data!!.last() is ChatMessage.Retry)

        // Back online, the list is read again at its end: the unsent reply stays last, and its retry sends it.
        offline = false
        ChatEndpoints.driverSays(server, room, "Hurry")
        // Reading the latest page again places the driver's newer "Hurry" before the unsent reply,
        // which stays last.
        vm.reachedEndOfMessages()
        waitUntil { texts(vm) == listOf("I am at the gate", "Hurry", "Coming") }
        val unsent = vm.currentState.messages.data.orEmpty().last()
        assertTrue(unsent is ChatMessage.Retry)
        // The resend happens while online; afterwards no Retry is left and the order is unchanged.
        vm.resendMessage(unsent)
        waitUntil { vm.currentState.messages.data.orEmpty().none { it is ChatMessage.Retry } }
        assertEquals(listOf("I am at the gate", "Hurry", "Coming"), texts(vm))
    }

    @Test
    fun olderPagesStayWhenTheLatestIsReadAgainAndTheOldestPageEndsTheList() {
        rides.setRide(ride(chatEnabled = true))
        repeat(25) { ChatEndpoints.driverSays(server, room, "m${it + 1}") }
        val vm = chat()
        vm.chatViewCreated()
        // The first load shows a page of ten: m16 to m25.
        waitUntil { texts(vm).size == 10 }
        vm.reachedBeginningOfMessages()
        // Reaching the beginning adds the next older page of ten, giving m6 to m25.
        waitUntil { texts(vm).size == 20 }

        // Back at the newest message, the latest page is read again under the older ones.
        ChatEndpoints.driverSays(server, room, "m26")
        vm.reachedEndOfMessages()
        waitUntil { texts(vm).lastOrNull() == "m26" }
        // Reloading the latest page keeps the older page underneath: m6 to m26, 21 messages.
        assertEquals((6..26).map { "m$it" }, texts(vm))
        vm.reachedBeginningOfMessages()
        // The last older page holds m1 to m5; once it is read, hasMorePages turns false and all 26
        // messages show.
        waitUntil { texts(vm).size == 26 && !vm.currentState.messages.hasMorePages }
        assertEquals((1..26).map { "m$it" }, texts(vm))
    }

    @Test
    fun aDisabledChatShowsNothingUntilItIsEnabledAgain() {
        rides.setRide(ride(chatEnabled = false))
        ChatEndpoints.driverSays(server, room, "Hello")
        val vm = chat()

        vm.chatViewCreated()
        // With chat disabled the messages still reach the loaded state, but they stay empty
        // although the server holds "Hello".
        waitUntil { vm.currentState.messages.isLoaded }
        assertEquals(emptyList<String>(), texts(vm))

        rides.setRide(ride(chatEnabled = true))
        // Only the ride is changed here, with no new chatViewCreated call, so the view model picks
        // up the enabled chat from the ride holder.
        waitUntil { texts(vm) == listOf("Hello") }

        // Disabled again while its messages show: they go.
        rides.setRide(ride(chatEnabled = false))
        // Switching chat off clears messages that were already shown.
        waitUntil { texts(vm).isEmpty() }
    }
}
