/*
 * Tests the credit-history view model against a test server, and renders the history list in a
 * Robolectric activity. Each test instance starts its own server and Koin context in field
 * initialisers: creditHistoryModule() plus a module that supplies PaymentApi over the Retrofit
 * CreditApi and a dispatcher provider. stop() tears both down after every test, Koin before the
 * server. Entries are recorded on the server before the view model is created, so its first load
 * already sees them.
 */
package credit.history

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.test.core.app.ApplicationProvider
import app.flow.CoroutineDispatcherProvider
import app.passenger.data.CreditRepositoryImpl
import app.ui.theme.PassengerNewTheme
import app.state.ExhaustedPages
import app.state.PagedResourceLoaded
import app.util.DispatcherProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import passenger.api.PaymentApi
import passenger.server.CreditEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import taxi.tap30.api.CreditApi
import taxi.tap30.passenger.domain.entity.CreditHistory
import testing.ThemedActivity
import testing.nodes
import testing.settle
import testing.startServerKoin
import testing.textOf
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditHistoryViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000009")
    private val koin = startServerKoin(server, user, creditHistoryModule(), module {
        single<PaymentApi> { CreditRepositoryImpl(get<Retrofit>().create(CreditApi::class.java)) }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    }, context = ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun historyLoadsPageByPageUntilAnEmptyPage() {
        val credit = CreditEndpoints.store(server)
        // Eleven top-ups of 10,000 up to 110,000 and one ride make twelve entries. The first load
        // returns ten, the first loadMore the remaining two, and the second loadMore an empty
        // page, which turns the state into ExhaustedPages.
        repeat(11) { credit.record(user.id, 10_000L * (it + 1), "Top-up ${it + 1}") }
        credit.record(user.id, -7_000L, "Ride")

        val viewModel = koin.get<CreditHistoryViewModel> { parametersOf(null) }
        waitUntil { viewModel.currentState.creditHistory is PagedResourceLoaded }
        assertEquals(10, viewModel.currentState.creditHistory.data!!.size)
        val ride = viewModel.creditHistoryItems.value.first()
        // The ride was recorded last yet comes first, and its -7,000 is shown as 7,000 with
        // isDepoosit false, so the sign is carried by that flag rather than by the amount.
        assertEquals(listOf("Ride", 7_000, false), listOf(ride.title, ride.amount, ride.isDepoosit))

        viewModel.loadMore()
        waitUntil { viewModel.currentState.creditHistory.data!!.size == 12 }
        viewModel.loadMore()
        waitUntil { viewModel.currentState.creditHistory is ExhaustedPages }
        assertEquals(12, viewModel.creditHistoryItems.value.size)
    }

    @Test
    fun entriesOfTheSameMomentAreBothListed() {
        val at = LocalDateTime.of(2024, 5, 1, 12, 0)
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // Both entries carry the same time, so the rendered list has to keep two rows that differ
        // only in title and amount.
        val items = listOf(CreditHistory(10_000, "Top-up", at, "Toman", ""), CreditHistory(-7_000, "Ride", at, "Toman", ""))
            .toUiData(activity)
        activity.setContent { PassengerNewTheme { CreditHistoryList(rememberLazyListState(), items) } }
        val root = activity.window.decorView
        settle(root) { nodes(root).mapNotNull(::textOf).containsAll(listOf("Top-up", "Ride")) }
    }
}
