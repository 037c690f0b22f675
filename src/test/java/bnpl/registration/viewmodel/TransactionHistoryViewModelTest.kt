/*
 * Registers a pay-later contract for one user on a freshly started StandInServer, records 25
 * spends across two months, and checks how TransactionHistoryViewModel pages and groups them. Koin
 * is started with the server, the user, BNPLModule and a small module supplying an error parser
 * and dispatchers; @After stops Koin and then the server. The first page holds the 20 newest
 * spends. Loading more brings in the remaining five and ends paging. Spends are grouped by month,
 * and each month lists the latest spend first.
 */
package bnpl.registration.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bnpl.BNPLModule
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.ExhaustedPages
import app.state.PagedResourceLoaded
import app.util.DispatcherProviders
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.BnplEndpoints
import passenger.server.StandInServer
import testing.startServerKoin
import testing.waitUntil
import wallet.BnplRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionHistoryViewModelTest {
    /**
     * The server is started when the test instance is built, so each test gets its own running
     * server.
     */
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000031")
    private val koin = startServerKoin(server, user, BNPLModule, module {
        // The parser turns any failure into its message text, or an empty string when the
        // throwable has no message.
        single<DefaultErrorParser> { object : DefaultErrorParser { override fun parse(th: Throwable) = th.message ?: "" } }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    }, context = ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun transactionsLoadPageByPageGroupedByMonth() {
        // The `!!` fails the test here if registration returns no contract, before any spending is
        // recorded.
        val contract = runBlocking { koin.get<BnplRepository>().register("0012345678") }.contract!!
        assertEquals(BnplEndpoints.CREDIT_LINE, contract.threshold)
        val bnpl = BnplEndpoints.store(server)
        // Five October spends of 10,000 on days 10 to 14, named Ride 0 to Ride 4; the date string
        // is built as "1" plus the index.
        repeat(5) { bnpl.spend(user.id, 10_000, "Ride $it", "2026-10-1${it}T10:00:00") }
        // Twenty spends of 20,000 named Ride 5 to Ride 24, where `it % 9 + 1` folds 0..19 onto
        // days 1..9 (it = 10 gives day 2), so all fall in November and every one is newer than
        // October.
        repeat(20) { bnpl.spend(user.id, 20_000, "Ride ${it + 5}", "2026-11-0${it % 9 + 1}T10:00:00") }

        val viewModel = koin.get<TransactionHistoryViewModel>()
        waitUntil { viewModel.currentState.paginationLoadableTransactionItem is PagedResourceLoaded }
        // The newest 20 rides, all in one month.
        assertEquals(listOf(20), viewModel.currentState.paginationLoadableTransactionItem.data!!.map { it.transactions.size })

        viewModel.onLoadMoreCalled()
        // The second page holds only the five October spends, so the state ends as ExhaustedPages
        // rather than another loaded page.
        waitUntil { viewModel.currentState.paginationLoadableTransactionItem is ExhaustedPages }
        val months = viewModel.currentState.paginationLoadableTransactionItem.data!!
        assertEquals(listOf(20, 5), months.map { it.transactions.size })
        // Ride 4 is dated the 14th, the latest October spend, so it leads its month.
        assertEquals("Ride 4", months[1].transactions.first().text)
        // In the unit the pay-later page gives the debt in.
        assertEquals("Toman", months[1].transactions.first().currency)
    }
}
