package superapp.home

import android.app.Application
import app.account.AccountManager2
import app.config.AppConfigRepository
import app.errors2.DefaultErrorParser
import app.executor.AppServiceExecutor
import app.flow.CoroutineDispatcherProvider
import app.location.SessionStore
import app.location4.LocationSource
import app.qualetor.newOriginModule
import app.resources7.homeModule
import app.state.Fail
import app.state.Success
import app.usecase.GetCurrentUserId
import app.util.DispatcherProviders
import auth.user.UserStatusStore2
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.model.ApproveSearchRequest
import search.model.SearchRequest
import superapp.SuperAppInitException
import superapp.SuperAppInitFailure
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import testing.locationAt
import testing.signedInClient
import testing.waitUntil
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperAppViewModelTest {
    private val server = StandInServer().start()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(signedInClient(server.state.session.run { newAccessToken(user("09120000313")) }))
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val vanak = Coordinates(35.7575, 51.4097)
    private val atVanak = locationAt(vanak)
    private val cab = object : AppServiceExecutor {
        override fun execute(refresh: Boolean): StateFlow<AppServiceType> = MutableStateFlow(AppServiceType.Cab)
    }

    // Not reached on this path: the pack URL, the error text and the logged user id.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    // The two modules the app loads for the super-app home, plus what other modules give them.
    private val koin = startKoin {
        modules(homeModule() + newOriginModule() + module {
            single<Retrofit> { retrofit }
            single<LocationSource> { atVanak }
            single { SessionStore() }
            single<AppServiceExecutor> { cab }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            single<DefaultErrorParser> { unused() }
            single<AccountManager2> { unused() }
            single<AppConfigRepository> { unused() }
            factory { GetCurrentUserId(unused<UserStatusStore2>()) }
        })
    }.koin
    private val viewModel = koin.get<SuperAppViewModel>()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun twoTapRideOffersARideToTheLastApprovedDestination() {
        val search = retrofit.create(app.search.remote.SearchApi::class.java)
        runBlocking {
            val milad = search.search(SearchRequest("milad", null, null, "2")).data.addresses.single()
            search.approveSearch(ApproveSearchRequest(milad.id.id, milad.location))
        }

        viewModel.viewStarted(isEnabled = true)
        waitUntil { viewModel.currentState.loadableEvvoMex is Success }
        val evvoMex = (viewModel.currentState.loadableEvvoMex as Success).data.evvoMex!!
        assertEquals("Vanak Square" to "Milad Tower", evvoMex.origin.title to evvoMex.destination.title)
        assertEquals(AppServiceType.Cab, viewModel.currentState.currentService)

        // Without the location permission nothing is fetched.
        viewModel.locationPermissionChanged(isEnabled = false)
        val failed = viewModel.currentState.loadableEvvoMex as Fail
        assertTrue((failed.throwble as SuperAppInitException).failure == SuperAppInitFailure.ServerFailure)
    }
}
