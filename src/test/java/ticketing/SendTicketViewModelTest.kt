package ticketing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.passenger.data.FaqRepositoryImpl
import app.state.ExhaustedPages
import app.state.Fail
import app.state.PagedResourceLoaded
import app.state.Success
import app.ticket.TicketListProvider
import app.ticket.messages.TicketMessagesViewModel
import app.util.DispatcherProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.TicketApi
import passenger.server.StandInServer
import passenger.server.TicketEndpoints
import retrofit2.Retrofit
import taxi.tap30.api.FaqApi
import taxi.tap30.passenger.domain.entity.NewTicket
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendTicketViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000006")
    /**
     * The ticket API is the FAQ repository over the FaqApi service, so every ticket call goes
     * through the Retrofit that startServerKoin signs with the user's token.
     */
    private val koin = startServerKoin(server, user, ticketingModule(), module {
        // As the app's module binds it (FaqRepositoryDefinition).
        single<TicketApi> { FaqRepositoryImpl(get<Retrofit>().create(FaqApi::class.java)) }
        single<DefaultErrorParser> { app.errors.ErrorParser(ApplicationProvider.getApplicationContext()) }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    })

    /**
     * Runs after each test, so the next test instance can start its own Koin and server.
     */
    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun sentTicketAppearsInTheTicketList() {
        // Only q7 exists on the server, so the first ticket (for q9) must fail and the second (for
        // q7) must go through.
        TicketEndpoints.store(server).question("q7", "Driver was late")
        val send = koin.get<SendTicketViewModel>()

        send.createTicket(NewTicket("q9", null, "Where is my receipt?"))
        waitUntil { send.currentState.sendingTicketState is Fail }
        // The server rejects the unknown question, and its message reaches the Fail state as the
        // title.
        assertEquals("No question q9", (send.currentState.sendingTicketState as Fail).title)

        send.createTicket(NewTicket("q7", "ride-1", "He came twenty minutes late"))
        waitUntil { send.currentState.sendingTicketState is Success }

        // A fresh list view model made after the send loads on its own, with no call from the
        // test.
        val list = TicketMessagesViewModel(TicketListProvider(koin.get()), koin.get(), koin.get())
        waitUntil { list.currentState.messages is PagedResourceLoaded }
        // single() also proves that the failed q9 ticket was never stored.
        val ticket = list.currentState.messages.data!!.single()
        assertEquals("Driver was late", ticket.title)
        assertEquals("He came twenty minutes late", ticket.body)
    }

    @Test
    fun ticketPagingStopsAfterAShortPage() {
        val store = TicketEndpoints.store(server)
        store.question("q1", "Payment")
        val api = koin.get<TicketApi>()
        // Twelve tickets are created straight through the API rather than the send view model.
        // runBlocking waits for all of them before the list is built.
        kotlinx.coroutines.runBlocking { repeat(12) { api.createTicket(NewTicket("q1", null, "Issue $it")) } }

        val list = TicketMessagesViewModel(TicketListProvider(api), koin.get(), koin.get())
        waitUntil { list.currentState.messages is PagedResourceLoaded }
        // The first page holds 10 of the 12 tickets, and because it is full the pages are not yet
        // marked exhausted.
        assertEquals(10, list.currentState.messages.data!!.size)
        assertEquals(false, list.currentState.messages is ExhaustedPages)

        // The next page brings the last 2 tickets. That page is shorter than the page size, so the
        // state must turn to ExhaustedPages.
        list.getTickets()
        waitUntil { list.currentState.messages is ExhaustedPages }
        assertEquals(12, list.currentState.messages.data!!.size)
    }
}
