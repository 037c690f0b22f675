package app.referral3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.ExhaustedPages
import app.state.Fail
import app.state.PagedResourceLoaded
import app.state.Success
import app.util.DispatcherProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.ReferralEndpoints
import passenger.server.StandInServer
import taxi.tapsi.passengers.R
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverReferralViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000005")
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val koin = startServerKoin(server, user, pdReferralModule(), module {
        single<DefaultErrorParser> { app.errors.ErrorParser(context) }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    }, context = context)

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun newViewModel() = koin.get<DriverReferralViewModel>()

    @Test
    fun referredDriverIsListedAndCannotBeReferredTwice() {
        val viewModel = newViewModel()
        val submits = viewModel.submitStateLiveData()
        submits.observeForever {}

        viewModel.referDriver("09121112233", " ")
        assertEquals(context.getString(R.string.driverreferral_emptyname), (submits.value as Fail).title)
        viewModel.referDriver("12345", "Sara Ahmadi")
        assertEquals(context.getString(R.string.driverreferral_invalid_number), (submits.value as Fail).title)

        viewModel.referDriver("09121112233", "Sara Ahmadi")
        waitUntil { submits.value is Success }
        assertEquals("09121112233", (submits.value as Success).data)
        viewModel.referDriver("09121112233", "Sara Ahmadi")
        waitUntil { submits.value is Fail }
        assertEquals("09121112233 has already been referred", (submits.value as Fail).title)

        val reopened = newViewModel()
        waitUntil { reopened.currentState.referredDrivers is PagedResourceLoaded && reopened.currentState.passengerReferralInfo is Success }
        assertEquals(listOf("Sara"), reopened.currentState.referredDrivers.data!!.map { it.firstName })
        assertEquals("1 drivers referred", reopened.currentState.passengerReferralInfo.data!!.referredRevenue.description)
    }

    @Test
    fun referredDriversLoadPageByPageUntilAnEmptyPage() {
        val store = ReferralEndpoints.store(server)
        // Referred three days apart, the newest first: the last two are past the referral's 30 days.
        val now = System.currentTimeMillis()
        store.referred[user.id] = MutableList(12) { ReferralEndpoints.Referred("Driver $it", "0912000${1000 + it}", now - it * 3 * 86_400_000L) }
        val viewModel = newViewModel()
        waitUntil { viewModel.currentState.referredDrivers is PagedResourceLoaded }
        assertEquals(10, viewModel.currentState.referredDrivers.data!!.size)

        viewModel.loadMoreReferredDrivers()
        waitUntil { viewModel.currentState.referredDrivers.data!!.size == 12 }
        viewModel.loadMoreReferredDrivers()
        waitUntil { viewModel.currentState.referredDrivers is ExhaustedPages }
        assertEquals(12, viewModel.currentState.referredDrivers.data!!.size)
        assertEquals(List(12) { (30 - it * 3).coerceAtLeast(0) }, viewModel.currentState.referredDrivers.data!!.map { it.remainingDays })
        assertEquals(List(10) { "TODO" } + listOf("EXPIRED", "EXPIRED"), viewModel.currentState.referredDrivers.data!!.map { it.status.name })
    }
}
