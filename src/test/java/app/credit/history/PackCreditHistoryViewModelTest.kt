package app.credit.history

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.appModule
import app.errors2.ErrorParser
import app.state.ExhaustedPages
import app.state.PagedResourceLoaded
import credit.creditModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.CreditEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import testing.packRetrofit
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackCreditHistoryViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000051")
    private val koin = startKoin {
        modules(appModule, creditModule(), module {
            single<Retrofit>(named("pack-retrofit")) { packRetrofit(server, user) }
            single<ErrorParser> { app.errors.ErrorParser(ApplicationProvider.getApplicationContext()) }
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun pagesFollowOneAnotherWithoutRepeatsAndAShortPageEndsThem() {
        val credit = CreditEndpoints.store(server)
        // Payment t0 to t12 get amounts 1,000 to 13,000, and each is marked paid.
        repeat(13) {
            credit.payments["t$it"] = CreditEndpoints.Payment(user.id, 1_000L * (it + 1), "test")
            credit.pay("t$it")
        }

        val viewModel = koin.get<CreditHistoryViewModel>()
        waitUntil { viewModel.currentState.creditHistoryList is PagedResourceLoaded }
        // The first page holds 10 of the 13 items.
        assertEquals(10, viewModel.currentState.creditHistoryList.data!!.size)

        // The next page returns the remaining 3, fewer than a full page, so the list becomes
        // ExhaustedPages.
        viewModel.pageScrolled()
        waitUntil { viewModel.currentState.creditHistoryList is ExhaustedPages }
        // Newest first: 13,000 down to 1,000, each once.
        assertEquals((13 downTo 1).map { 1_000L * it }, viewModel.currentState.creditHistoryList.data!!.map { it.amount })
    }
}
