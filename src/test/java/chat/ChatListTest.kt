/*
 * Runs the chat screen's two lists against a StandInServer through Koin. The Koin setup holds a
 * chat Retrofit for one phone number, a RideStateHolder persisted in prefs, dispatchers and
 * chatModule. The test stores a ride whose chat config names the room and has the driver post a
 * message with two suggested replies. It then waits for VelbeTixViewModel to load them. Each
 * adapter is put into a RecyclerView that is measured and laid out by hand, so its rows exist and
 * can be read or clicked. @After stops Koin and then the server.
 */
package chat

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.adapter.toAdapterItems
import app.chat.item.RemoteChatMessageItem
import app.chat.item.SelfChatMessageItem
import app.chat.model.ChatMessage
import app.chat.model.RoomIdUtils
import app.flow.CoroutineDispatcherProvider
import app.prefs.PrefsStorage
import app.util.DispatcherProviders
import chat.di.ChatDriverCard
import chat.di.ChatMessageAdapter
import chat.di.SuggestedReplyAdapter
import chat.di.chatModule
import com.google.gson.Gson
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
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import taxi.tapsi.chat.domain.Originator
import taxi.tapsi.passengers.R
import taxi.tapsi.viewmodel.VelbeTixViewModel
import testing.chatRetrofit
import testing.waitUntil
import testing.standInRide

/** The chat lists as the chat screen fills them: the driver's suggested replies, then the messages under the driver card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatListTest {
    /**
     * The theme is applied to the application context so item layouts inflate with the app's style
     * attributes.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(R.style.Tap30Base) }
    private val server = StandInServer().start()
    /**
     * Ride state is kept in prefs named "chat_list_test", apart from the other chat test's store.
     */
    private val rides = RideStateHolder(PrefsStorage("chat_list_test", Gson(), context))
    private val koin = startKoin {
        modules(module {
            single { chatRetrofit(server, "09120000022") }
            single<GetRideUseCase> { rides }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        }, chatModule())
    }.koin
    /**
     * The same room id goes into the ride's chat config and into the server messages, which ties
     * the two together.
     */
    private val room = "room-r2"

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * A DRIVER_ASSIGNED ride with chat enabled for the room; the other fields come from fixtures.
     */
    private fun ride() = standInRide("r2", RideStatus.DRIVER_ASSIGNED).copy(
        origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90000,
        chatConfig = VelbeTixConfig(true, room),
    )

    /**
     * RecyclerView creates view holders only after measure and layout. A fixed 1080 by 4000 size
     * inside a parent leaves room for every row, so findViewHolderForAdapterPosition returns a
     * holder for each position used below.
     */
    private fun laidOut(adapter: RecyclerView.Adapter<*>) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        FrameLayout(context).addView(this)
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * The `!!` and requireViewById fail the test outright if the row or the view is missing.
     */
    private fun RecyclerView.text(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<TextView>(id).text.toString()

    @Test
    fun aSuggestedReplyTappedIsPostedAndListedAsThePassengersOwnMessage() {
        rides.setRide(ride())
        ChatEndpoints.driverSays(server, room, "I am at the gate", listOf("Coming", "Two minutes"))
        val vm = koin.get<VelbeTixViewModel> { parametersOf(RoomIdUtils(room)) }
        vm.chatViewCreated(viewDidResume = true)
        // Both suggested replies come from the driver's message on the server.
        waitUntil { vm.currentState.suggestedReplies.size == 2 }

        // A tapped reply goes straight to the view model's sendSuggestedReply.
        val replies = SuggestedReplyAdapter { vm.sendSuggestedReply(it) }
        replies.setItemsAndNotify(vm.currentState.suggestedReplies)
        val replyList = laidOut(replies)
        assertEquals("Two minutes", replyList.text(1, R.id.suggestedReplyTitle))
        // Position 1 is "Two minutes", so that is the reply posted.
        replyList.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.suggestedReplyButton).performClick()
        // Two messages means the driver's one plus the passenger's posted reply; sending also
        // empties the suggestions.
        waitUntil { vm.currentState.messages.data.orEmpty().size == 2 }
        assertTrue(vm.currentState.suggestedReplies.isEmpty())

        val messages = vm.currentState.messages.data.orEmpty()
        val chat = ChatMessageAdapter { }
        chat.setItemsAndNotify(
            listOf(ChatDriverCard("Ali", "White sedan", null, DriverPlateNumber.Other("12 345"))) + messages.toAdapterItems()
        )
        val list = laidOut(chat)
        // The driver's message maps to a remote row and the passenger's to a self row.
        assertEquals(listOf(ChatDriverCard::class, RemoteChatMessageItem::class, SelfChatMessageItem::class), chat.items.map { it::class })
        assertEquals("Ali", list.text(0, R.id.driverTitle))
        assertEquals("I am at the gate", list.text(1, R.id.chatMessageText))
        assertEquals("Two minutes", list.text(2, R.id.chatMessageText))
        // The passenger's own row is keyed by the client id the message was sent with.
        val own = (messages.last() as ChatMessage.Chat).originator as Originator.Self
        // The self row's stable id is the clientId's hashCode widened to Long.
        assertEquals(own.clientId.hashCode().toLong(), chat.getItemId(2))
    }
}
