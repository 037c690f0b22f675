package app.bratenor

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.bratenor.BrateNorViewModel.RideState
import app.config.AppConfigRepository
import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepository
import app.di5.AppUpdateFactory
import app.di5.RideSchedulerDefinition
import app.di5.GsonDefinition
import app.di5.BrateNorAdsDataStoreDefinition
import app.di5.RideRepositoryDefinition
import app.di5.RideRequestRepositoryDefinition
import app.di5.CreateRideRequestDefinition
import app.di5.DefaultErrorParserDefinition
import app.di5.GetActiveRideRequestUseCaseDefinition
import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeProvider
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.prefs.PrefsStorage
import app.resources.TimeAssistant
import app.resources7.GetTorvaVexUseCaseDefinition
import app.state.Fail
import app.state.Success
import app.superapp.CoreServiceProvider
import app.util.DispatcherProviders
import com.google.gson.Gson
import coreservice.CurrentCoreServiceProvider
import garnorel.TorvaVexRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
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
import passenger.api.RideApi2
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import person.info.ClearAllInfoAction
import person.info.ClearSenderAndReceiverAction
import person.info.RideHistoryRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ride.usecase.RideStateHolder
import ridestate.GetRideUseCase
import ridestate.PaymentSettingsApi
import riderequest.RideRequestApi
import superapp.data.SuperAppApi
import superapp.data.SuperAppInitRepositoryImpl
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import testing.rideRequest
import testing.signedInClient
import testing.waitUntil
import usecase.RideNotifier
import java.lang.reflect.Proxy

/**
 * The finding-driver screen's view model, from brateNorModule as the app loads it, on a ride
 * requested through the app's CreateRideRequest from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrateNorViewModelTest {
    /**
     * Robolectric's application, used as the Context binding and for the PrefsStorage and
     * WorkManager setup.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Started when the test instance is built; JUnit builds one instance per test method, so each
     * test gets a fresh server.
     */
    private val server = StandInServer().start()
    /**
     * An access token minted for one user; signedInClient attaches it, so every Retrofit call
     * below acts as that user.
     */
    private val token = server.state.session.run { newAccessToken(user("09120000031")) }
    /**
     * Logs which clear actions ran, in order; the first test expects "cached" and then "all".
     */
    private val cleared = mutableListOf<String>()

    // Not reached on this path: the delivery sender/receiver stores, the preview repository.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    /**
     * A fixed service type: both methods return the same Cab flow, so CoreServiceProvider never
     * sees any other type.
     */
    private val cab = object : AppServiceTypeProvider {
        private val type = MutableStateFlow(AppServiceType.Cab)
        override fun getStatedInFlow(): StateFlow<AppServiceType> = type
        override suspend fun execute(coroutineScope: CoroutineScope): StateFlow<AppServiceType> = type
    }

    /**
     * Runs PrefDelegate and WorkManager setup before startKoin, so both are ready before any
     * definition resolves.
     */
    private val koin = run {
        PrefDelegate.init(context)
        // The executor runs work on the calling thread. The guard skips a second initialize, which
        // WorkManager rejects.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        startKoin {
            modules(brateNorModule(), module {
                single<Context> { context }
                single(definition = GsonDefinition)
                // Every API below is created from this one Retrofit. It uses the Gson from
                // GsonDefinition, so the JSON mapping matches the app's.
                single<Retrofit> {
                    Retrofit.Builder().baseUrl(server.baseUrl).client(signedInClient(token))
                        .addConverterFactory(GsonConverterFactory.create(get<Gson>())).build()
                }
                single { get<Retrofit>().create(RideApi::class.java) }
                single { get<Retrofit>().create(RideRequestApi::class.java) }
                single { get<Retrofit>().create(AppApi::class.java) }
                single { get<Retrofit>().create(AppUpdateApi::class.java) }
                single(definition = RideRequestRepositoryDefinition)
                // Binds the interface to the remote repository explicitly, built from the
                // RideRequestApi and the repository resolved above.
                single<RideRequestRepository> { RemoteRideRequestRepository(get(), get()) }
                single(definition = GetActiveRideRequestUseCaseDefinition)
                single(definition = RideSchedulerDefinition)
                single(definition = RideRepositoryDefinition)
                single(definition = BrateNorAdsDataStoreDefinition)
                single(definition = DefaultErrorParserDefinition)
                single(definition = AppUpdateFactory)
                factory(definition = CreateRideRequestDefinition)
                factory(definition = GetTorvaVexUseCaseDefinition)
                // A single holder backed by a test-only prefs file; the next two lines bind it as
                // GetRideUseCase and PaymentSettingsApi, so both share its state.
                single { RideStateHolder(PrefsStorage("bratenor_test", Gson(), context)) }
                single<GetRideUseCase> { get<RideStateHolder>() }
                single<PaymentSettingsApi> { get<RideStateHolder>() }
                // Every call on these proxies throws UnsupportedOperationException, so a test that
                // reached one would fail instead of passing silently.
                single<AppConfigRepository> { unused() }
                single<TorvaVexRepository> { unused() }
                single<CurrentCoreServiceProvider> {
                    CoreServiceProvider(SuperAppInitRepositoryImpl(get<Retrofit>().create(SuperAppApi::class.java)), cab)
                }
                // Returns a new Cab flow on each call; nothing can change its value.
                single<AppServiceExecutor> {
                    object : AppServiceExecutor {
                        override fun execute(refresh: Boolean): StateFlow<AppServiceType> = MutableStateFlow(AppServiceType.Cab)
                    }
                }
                single { TimeAssistant() }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
                // Records the call instead of clearing stored delivery contacts.
                single<ClearSenderAndReceiverAction> {
                    object : ClearSenderAndReceiverAction {
                        override fun execute() { cleared += "cached" }
                    }
                }
                single<ClearAllInfoAction> {
                    object : ClearAllInfoAction {
                        override fun execute() { cleared += "all" }
                    }
                }
                single<RideHistoryRepository> { unused() }
                single<RideNotifier> { unused() }
            })
        }.koin
    }

    /**
     * Only destination is passed to rideRequest; the cancel test expects origin in the deep link,
     * so it must equal the origin that rideRequest builds.
     */
    private val origin = Coordinates(35.7000, 51.4000)
    private val destination = Coordinates(35.7600, 51.4300)

    /**
     * Blocks until the server has created the ride; the returned ride's id is used to look it up
     * on the server.
     */
    private fun requestRide() = runBlocking {
        koin.get<app.ride.CreateRideRequest>().requestRide(rideRequest(destination))
    }

    /**
     * "NORMAL" is the value the first test expects back in the cancel deep link.
     */
    private fun findingDriver() = koin.get<BrateNorViewModel> { parametersOf(3, "NORMAL") }

    @After
    fun stop() {
        // Clears the global Koin context so the next test instance's startKoin doesn't fail.
        stopKoin()
        server.stop()
    }

    @Test
    fun anOpenRequestIsWithdrawnAndOffersTheSameRequestAgain() {
        val ride = requestRide()
        val vm = findingDriver()

        // The ride has reached the view model once its request-progress loop runs.
        waitUntil { vm.progressJob != null && vm.currentState.brateNorStartEndTime is Success }
        // While the search runs, the state is BrateNor.
        assertEquals(RideState.BrateNor, vm.currentState.rideState)
        // The entered delivery people are cleared once the search starts.
        assertEquals(listOf("cached", "all"), cleared)
        // The expected start time and duration come from the same RideApi2 that the graph gives
        // the view model.
        val rides = koin.get<RideApi2>()
        assertEquals(
            rides.getBrateNorStartTime() to rides.getBrateNorDuration(),
            (vm.currentState.brateNorStartEndTime as Success).data
        )
        // A search in progress offers the cancel dialog.
        assertTrue(vm.shouldShowCancelDialog())

        vm.cancel()
        // The rideState and the cancel live data update separately, so the wait requires both.
        waitUntil { vm.currentState.rideState is RideState.Canceled && vm.getCancelRideLiveDate().value is Success }
        // Reads the ride's stored status directly from the server, so the check doesn't depend on
        // the app's own view.
        assertEquals("CANCELED", RideEndpoints.ride(server, ride.id.id)!!.status)
        // The deep link rebuilds the same request: the origin, a single destination and the
        // "NORMAL" parameter given to the view model.
        assertEquals(
            DeepLinkDefinition.RideRequest(origin.toLatLng(), listOf(destination.toLatLng()), "NORMAL", null, 0, false),
            (vm.currentState.rideState as RideState.Canceled).deepLinkDefinition
        )
    }

    @Test
    fun aRefusedCancelKeepsTheSearchAndShowsTheServersReason() {
        val ride = requestRide()
        val vm = findingDriver()
        // Waits only for the loop to start, so the server-side change below lands while the app
        // still believes it is searching.
        waitUntil { vm.progressJob != null }
        // A driver takes the ride on the server before the app hears of it.
        RideEndpoints.advance(server, ride.id.id, "accept")

        // The server refuses this withdrawal because the ride now has a driver.
        vm.cancel()
        waitUntil { vm.getCancelRideLiveDate().value is Fail }
        // The failure title is the server's message, passed through unchanged.
        assertEquals("Only an open request can be withdrawn", (vm.getCancelRideLiveDate().value as Fail).title)
        // A refused cancel leaves the search state as it was.
        assertEquals(RideState.BrateNor, vm.currentState.rideState)
        // The server kept the driver assignment.
        assertEquals("DRIVER_ASSIGNED", RideEndpoints.ride(server, ride.id.id)!!.status)
    }
}
