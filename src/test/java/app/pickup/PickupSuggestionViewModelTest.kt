package app.pickup

import android.app.Application
import app.config.AppConfigRepository
import app.di3.AndroidLocationClientDefinition
import app.di3.FusedLocationClientDefinition
import app.di3.SingletonSessionDefinition
import app.network.error.PrefDelegate
import app.resources7.SmartLocationApi
import app.resources7.SmartLocationRepositoryImp
import app.util.DispatcherProviders
import com.google.gson.Gson
import com.zalrerex.cartographer.LatLng
import java.lang.reflect.Proxy
import network.resultadapter.ResultCallAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.StandInServer
import pickup.PickupSuggestionRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import suggestion.SuggestionService
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupSuggestionViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> error("${m.name} not expected") })

    // The passenger's location as gpsModule binds it, and the suggestions from the stand-in server.
    private val koin = startKoin {
        androidContext(app)
        modules(module {
            single { Gson() }
            single { unused(AppConfigApi::class.java) }
            single { unused(AppConfigRepository::class.java) }
            single(definition = AndroidLocationClientDefinition.INSTANCE)
            single(definition = FusedLocationClientDefinition.INSTANCE)
            single(definition = SingletonSessionDefinition)
            single<SuggestionService> {
                SmartLocationRepositoryImp(
                    Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(ResultCallAdapterFactory()).build().create(SmartLocationApi::class.java)
                )
            }
            factory { PickupSuggestionRepository(get(), get()) }
        })
    }.koin

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun pickupsNearestThePassengerAreSuggestedForTheDestination() {
        PrefDelegate.init(app)
        val vanak = Coordinates(35.7575, 51.4097)
        app.getSharedPreferences("prefs", 0).edit()
            .putString("last_location", koin.get<Gson>().toJson(CurrentLocation(vanak)))
            .putLong("LastLocationFetchTime", System.currentTimeMillis())
            .commit()

        val azadi = LatLng(35.6997, 51.3380)
        val viewModel = PickupSuggestionViewModel(azadi, koin.get(), DispatcherProviders.coroutineDispatcherProvider())
        waitUntil { viewModel.currentState.pickupSuggestions.isNotEmpty() }

        assertEquals(listOf("Vanak Square", "Milad Tower"), viewModel.currentState.pickupSuggestions.map { it.title })
        assertEquals(true, viewModel.currentState.pickupSuggestions.first().preSelected)
    }
}
