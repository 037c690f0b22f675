package app.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.delivery.contact.UpdatePayerUseCase
import app.delivery.contact.UpdateRideSetting
import app.errors2.DefaultErrorParser
import app.executor.AppServiceExecutor
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.passenger.data.RemoteRideRepository
import app.passenger.data.TorvaVexServicesConfigStore
import app.ride.preview.TorvaVexConfigDataStore
import app.ride.schedule.RideScheduler
import app.state.Success
import app.util.DispatcherProviders
import appstate.AppStateProvider
import appstate.AppStateProviderImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.RideApi2
import passenger.server.RideEndpoints
import passenger.server.RideSettingsEndpoints
import passenger.server.StandInServer
import ride.usecase.GetTorvaVexService
import ride.usecase.InRideOptionsPricePreviewRetryUseCase
import ride.usecase.RideStatusStore
import riderequest.RideRequestApi
import ridestate.PaymentSettingsApi
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import testing.rideRetrofit
import testing.rideRequest
import testing.waitUntil

/**
 * The in-ride settings screen's view model from the app's rideModule: each change of the ride's
 * options asks the stand-in server for the ride's new price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideSettingsViewModelTest {
    private val server = StandInServer().start()
    private val retrofit = rideRetrofit(server, "09120000031")

    /** What AppKoinModule binds for the screen (not in the build yet), on the stand-in server. */
    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(
            rideModule(),
            module {
                single<RideApi2> {
                    // The scheduler does nothing, so creating or updating a ride here starts no
                    // scheduled work.
                    RemoteRideRepository(retrofit.create(RideApi::class.java), RideRequestRepositoryImpl(), object : RideScheduler {
                        override fun cancel() {}
                        override fun schedule(ride: Ride) {}
                    })
                }
                // Ignores the ride it is given; nothing in this test reads payment settings.
                single<PaymentSettingsApi> { object : PaymentSettingsApi { override fun setRide(ride: Ride?) {} } }
                single<AppStateProvider> { AppStateProviderImpl() }
                factory { UpdateRideSetting(get(), get()) }
                factory { RideStatusStore(get()) }
                factory { InRideOptionsPricePreviewRetryUseCase(get<AppStateProvider>().state) }
                factory { UpdatePayerUseCase(get()) }
                single<TorvaVexConfigDataStore> { TorvaVexServicesConfigStore() }
                factory { GetTorvaVexService(get()) }
                single<AppServiceExecutor> {
                    object : AppServiceExecutor {
                        /**
                         * Always reports Cab.
                         */
                        override fun execute(refresh: Boolean) = MutableStateFlow<AppServiceType?>(AppServiceType.Cab)
                    }
                }
                // The app's real parser, built with the Android context from androidContext.
                single<DefaultErrorParser> { app.errors.ErrorParser(get()) }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            },
        )
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aReturnTripAndWaitingTimeArePricedByTheServer() {
        // Initialised before the ride request, which runs outside Koin.
        PrefDelegate.init(ApplicationProvider.getApplicationContext())
        val ride = runBlocking {
            // The ride is created on the server directly and is not resolved from the graph.
            RemoteRideRequestRepository(retrofit.create(RideRequestApi::class.java), RideRequestRepositoryImpl()).requestRide(
                rideRequest()
            )
        }
        // The ride is passed as a parameter, so the settings screen works on that server ride.
        val settings = koin.get<InRideSettingsViewModel> { parametersOf(ride) }
        // These points must match the origin and destination that the default rideRequest() sends.
        val origin = RideEndpoints.Point(35.70, 51.40)
        val destination = RideEndpoints.Point(35.75, 51.42)

        settings.updateHasReturn(true)
        // A return trip is priced as origin, then destination, then back to origin.
        val roundTrip = RideEndpoints.fare(origin, listOf(destination, origin), 1)
        waitUntil { settings.currentState.previewedPrice == Success(roundTrip) }
        // The TTL is the server's constant, passed through unchanged.
        assertEquals(RideSettingsEndpoints.PREVIEW_TTL_SECONDS, settings.currentState.previewedPriceTTL)

        settings.updateWaitingTime(10)
        // The return trip stays on, so the new price is the round-trip fare plus 10 minutes at the
        // per-minute waiting rate.
        waitUntil {
            settings.currentState.previewedPrice == Success(roundTrip + 10 * RideSettingsEndpoints.WAITING_FARE_PER_MINUTE)
        }
    }
}
