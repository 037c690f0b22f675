package viewmodel

import android.app.Application
import app.loyalty.faq.TransactionDefaultItem
import app.loyalty.faq.TransactionHeaderItem
import app.state.Fail
import app.state.Success
import kotlinx.coroutines.runBlocking
import loyalty.createLoyaltyModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import passenger.server.StandInServer
import state.PagedFailure
import state.PagedLoadMoreSuccess
import state.PagedSuccess
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyTransactionsViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000008")
    private val koin = startServerKoin(server, user, createLoyaltyModule())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun transactionsLoadUnderTheSeasonHeaderPageByPage() {
        val loyalty = LoyaltyEndpoints.store(server)
        // The user joins with 0 points and then finishes 12 rides rated 1 to 12 stars, so the
        // newest ride has the most stars.
        loyalty.members[user.id] = LoyaltyEndpoints.Member(0L)
        repeat(12) { loyalty.finishRide(user.id, stars = it + 1) }

        val viewModel = koin.get<LoyaltyTransactionsViewModel>()
        waitUntil { viewModel.currentState.transactionItems is PagedSuccess }
        val first = (viewModel.currentState.transactionItems as PagedSuccess).data
        // The first item is the header for season 0, carrying the user's tier as the season list
        // reports it.
        assertEquals(TransactionHeaderItem(LoyaltyEndpoints.season(0).first, (viewModel.seasonListLiveData.value as Success).data.single().tier), first[0])
        // The newest first, each the stars it earned: from the tenth ride on, the MOON tier's two a star.
        assertEquals(listOf(24, 22), first.drop(1).take(2).map { (it as TransactionDefaultItem).point })
        // The header plus the first 10 transactions.
        assertEquals(11, first.size)

        // loadTransactions asks for the next page; the remaining 2 rides bring the total to 13
        // items.
        runBlocking { viewModel.loadTransactions() }
        waitUntil { viewModel.currentState.transactionItems is PagedLoadMoreSuccess }
        assertEquals(13, (viewModel.currentState.transactionItems as PagedLoadMoreSuccess).data.size)
        // The only season is read to its end.
        assertNull(viewModel.currentState.seasonId)
    }

    @Test
    fun nonMemberSeesTheFailure() {
        val viewModel = koin.get<LoyaltyTransactionsViewModel>()
        waitUntil { viewModel.currentState.transactionItems is PagedFailure }
        assertEquals(true, viewModel.seasonListLiveData.value is Fail)
    }
}
