/*
 * Builds HomeViewModel from a Koin module assembled in the test, with the real repositories
 * talking to the test server over Retrofit. The ride source returns no ride, the service executor
 * always returns Cab, and the location source stands at Vanak Square. A receipt API throws on any
 * call. Koin is started when the test instance is created and stopped after each test, with the
 * server. The test puts an active rating into the core-service init and checks that the view model
 * asks to rate that ride.
 */
package taxi.tap30.passenger.feature.home

import android.app.Application
import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeStreamProvider
import app.flow.CoroutineDispatcherProvider
import app.resources7.HomeViewModelDefinition
import coreservice.CurrentCoreServiceProvider
import menu.MenuNotificationSource
import androidx.test.core.app.ApplicationProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import rate.PaymentProvider
import suggestion.SuggestionService
import tip.TipDataStore
import app.location4.LocationSource
import app.menu.MenuNotificationsRepositoryImpl
import app.resources7.SmartLocationApi
import app.resources7.SmartLocationRepositoryImp
import app.ride.tip.InMemoryTipDataStore
import app.search.domain.SearchApprovedUseCase
import app.search.remote.SearchApi
import app.servicetype.ApplicationTypeStore
import app.servicetype.GetApplicationServiceType
import app.servicetype.SelectedServiceTypeUseCase
import app.servicetype.SetServiceTypeUseCase
import app.resources7.RideAction
import app.superapp.CoreServiceProvider
import data.store.ReceiptStore
import passenger.api.RideApi2
import paymentprovider.PaymentProviderImpl
import ride.usecase.GetRideReceipt
import superapp.data.SuperAppApi
import superapp.data.SuperAppInitRepositoryImpl
import java.lang.reflect.Proxy
import app.util.DispatcherProviders
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.resultadapter.ResultCallAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import peyk.sender.GetOriginSuggestions
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ridestate.GetRideUseCase
import search.repository.SearchRepositoryImp
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import testing.locationAt
import testing.signedInClient
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    /**
     * The server starts when the test instance is built and is stopped in the After method.
     */
    private val server = StandInServer().start()
    /**
     * Requests carry an access token the server issued for this user; the call adapter factory
     * wraps each response as a result.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(signedInClient(server.state.session.run { newAccessToken(user("09120000312")) }))
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(ResultCallAdapterFactory()).build()
    private val suggestions = SmartLocationRepositoryImp(retrofit.create(SmartLocationApi::class.java))
    private val search = SearchRepositoryImp(retrofit.create(SearchApi::class.java))
    private val selectedServiceStore = ApplicationTypeStore()
    private val selectedService = SelectedServiceTypeUseCase(selectedServiceStore)

    // No ride is under way, and the passenger stands at Vanak Square.
    private val noRide = object : GetRideUseCase() {
        // The ride source reports no ride under way.
        override fun getRide(): StateFlow<Ride?> = MutableStateFlow(null)
    }
    /**
     * The app service stays Cab whether or not a refresh is asked.
     */
    private val noRideService = object : AppServiceExecutor {
        override fun execute(refresh: Boolean): StateFlow<AppServiceType> = MutableStateFlow(AppServiceType.Cab)
    }
    private val vanak = Coordinates(35.7575, 51.4097)
    private val atVanak = locationAt(vanak)

    private val coreServices = SuperAppInitRepositoryImpl(retrofit.create(SuperAppApi::class.java))
    private val ratings = PaymentProviderImpl()

    // The ride service is asked here only for a receipt, which it cannot give.
    private val noReceipts = Proxy.newProxyInstance(RideApi2::class.java.classLoader, arrayOf(RideApi2::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as RideApi2

    // Built the way the app's Koin module builds it: every dependency resolved by its type.
    private val koin = startKoin {
        // Startup runs when the test instance is built; the After method must call stopKoin, or
        // the next test's startKoin fails because Koin is already started.
        androidContext(ApplicationProvider.getApplicationContext())
        modules(module {
            single<SuggestionService> { suggestions }
            // Registered as a factory, so each lookup builds a new GetOriginSuggestions over the
            // same repository and service-type source.
            factory { GetOriginSuggestions(suggestions, GetApplicationServiceType(noRideService, selectedService)) }
            single<GetRideUseCase> { noRide }
            single<LocationSource> { atVanak }
            single<MenuNotificationSource> { MenuNotificationsRepositoryImpl() }
            factory { SearchApprovedUseCase(search) }
            single<AppServiceTypeStreamProvider> { selectedService }
            single<TipDataStore> { InMemoryTipDataStore() }
            // The core-service provider reads the core services repository that the test updates,
            // so the rating it writes reaches the view model.
            single<CurrentCoreServiceProvider> { CoreServiceProvider(coreServices, GetApplicationServiceType(noRideService, selectedService)) }
            single<PaymentProvider> { ratings }
            factory { GetRideReceipt(noReceipts, ReceiptStore()) }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            // The view model is defined through the app's own definition, so its dependencies come
            // from the entries above by type.
            factory(definition = HomeViewModelDefinition)
        })
    }.koin
    /**
     * Taken from Koin at construction, so it is subscribed before the test changes the service
     * type.
     */
    private val viewModel = koin.get<HomeViewModel>()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun aFinishedRideStillToBeRatedSendsThePassengerToRateIt() {
        val driver = Driver(
            Driver.Profile("Reza", "Karimi", null, "", false),
            Driver.Vehicle(DriverPlateNumber.Normal("12", "345", "B", "67"), "Pride", "white"),
            null,
        )
        val rating = ActiveRating(RideId("ride-1"), driver)
        // An init for the Cab service with a ride still waiting for its rating.
        coreServices.updateCoreService(
            AppServiceType.Cab,
            CoreServiceInit(rating, null, null, null, null, "", "IRR", 30, 0, 0, ReferralData("", "", "", "", false), 0L, emptyMap(), null),
        )

        // Selecting Cab sends the view model through the Cab core service, whose init now holds
        // the rating.
        SetServiceTypeUseCase(selectedServiceStore).execute(AppServiceType.Cab)
        // Navigation is set asynchronously, so the test polls until it is set.
        waitUntil { viewModel.navigateProvider.value != null }
        assertEquals(RideAction.RateById(RideId("ride-1")), viewModel.navigateProvider.value)
        // The view model also hands the active rating to the payment provider.
        assertEquals(rating, ratings.currentActiveRating())
    }
}
