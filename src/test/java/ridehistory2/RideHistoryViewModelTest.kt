package ridehistory2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors2.DefaultErrorParser
import app.executor.AppServiceTypeProvider
import app.flow.CoroutineDispatcherProvider
import app.state.PagedResourceLoaded
import app.store.IsInRideDataStore
import app.util.DispatcherProviders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideHistoryEndpoints
import passenger.server.StandInServer
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideHistoryViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000011")
    /**
     * Both provider methods return this one flow, fixed at Delivery, so only the DELIVERY rides
     * are expected in the history.
     */
    private val serviceType = MutableStateFlow<AppServiceType>(AppServiceType.Delivery)
    private val koin = startServerKoin(server, user, rideHistoryModule(), module {
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        // The parsed error is the throwable's message, or an empty string when it has none.
        single<DefaultErrorParser> { object : DefaultErrorParser { override fun parse(th: Throwable) = th.message ?: "" } }
        single { IsInRideDataStore() }
        single<GetRideUseCase> {
            object : GetRideUseCase() {
                /**
                 * Stays null: no ride is in progress during the test.
                 */
                val current = MutableStateFlow<Ride?>(null)
                override fun getRide(): StateFlow<Ride?> = current
            }
        }
        single<AppServiceTypeProvider> {
            object : AppServiceTypeProvider {
                override suspend fun execute(coroutineScope: CoroutineScope): StateFlow<AppServiceType> = serviceType
                override fun getStatedInFlow(): StateFlow<AppServiceType> = serviceType
            }
        }
    }, context = ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun historyOfTheAppsServicePagesUntilAnEmptyPage() {
        val history = RideHistoryEndpoints.store(server)
        // Thirteen rides in all, but the single CAB ride is not for the current service, so the
        // expected total is 12.
        repeat(12) { history.record(user.id, "DELIVERY", "Origin $it", "Destination $it") }
        history.record(user.id, "CAB", "Cab origin", "Cab destination")

        val viewModel = koin.get<RideHistoryViewModel>()
        waitUntil { viewModel.currentState.rideHistory is PagedResourceLoaded }
        assertEquals(10, viewModel.currentState.rideHistory.data!!.size)
        // Newest first: "Origin 11" is the last Delivery ride recorded.
        assertEquals("Origin 11", viewModel.currentState.rideHistory.data!!.first().origin.address)

        viewModel.loadMore()
        // The second page brings the remaining two rides: 10 + 2 = 12.
        waitUntil { viewModel.currentState.rideHistory.data!!.size == 12 }
        viewModel.loadMore()
        // A third load gets an empty page, which clears hasMorePages while the size stays at 12.
        waitUntil { !viewModel.currentState.rideHistory.hasMorePages }
        assertEquals(12, viewModel.currentState.rideHistory.data!!.size)
        // With no pages left, loadMore() reports false.
        assertFalse(viewModel.loadMore())
    }
}
