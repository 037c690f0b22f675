/*
 * Checks that the my-location view model fails to find a location while location permission is
 * missing, and that once permission is granted it returns a fresh location saved in shared
 * preferences. Koin gets the app context, Gson, a dispatcher provider and the Android and fused
 * location clients, location source and view model definitions. The config API and the config
 * repository are proxies that throw on every call. The test then drives getMyLocation twice,
 * waiting each time on the view model's currentLocation state.
 */
package app.mylocation

import android.Manifest
import android.app.Application
import app.config.AppConfigRepository
import app.di3.AndroidLocationClientDefinition
import app.di3.FusedLocationClientDefinition
import app.di3.MyLocationComponentViewModelDefinition
import app.di3.LocationSourceDefinition
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import com.google.gson.Gson
import com.zalrerex.cartographer.LatLng
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyLocationComponentTest {
    private val app = RuntimeEnvironment.getApplication()

    // A location kept from an earlier fix is served without asking the config or the location clients.
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> error("${m.name} not expected") })

    // The location definitions as gpsModule binds them.
    private val koin = startKoin {
        // The location clients and the location source resolve the Android context from here.
        androidContext(app)
        modules(module {
            single { Gson() }
            single { unused(AppConfigApi::class.java) }
            single { unused(AppConfigRepository::class.java) }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            single(definition = AndroidLocationClientDefinition.INSTANCE)
            single(definition = FusedLocationClientDefinition.INSTANCE)
            single(definition = LocationSourceDefinition)
            // The view model is a factory, so each koin.get builds a new one; the test gets it
            // once and reuses it.
            factory(definition = MyLocationComponentViewModelDefinition.INSTANCE)
        })
    }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutThePermissionNoLocationIsFoundAndOnceGrantedTheKeptOneIs() {
        // PrefDelegate is initialised before the view model is fetched.
        PrefDelegate.init(app)
        val viewModel = koin.get<MyLocationComponentViewModel>()

        viewModel.getMyLocation()
        // No location permission has been granted yet, so this first request must end in Fail.
        waitUntil { viewModel.currentState.currentLocation is Fail }

        // Robolectric's shadow application grants both fine and coarse location for the rest of
        // the test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val vanak = Coordinates(35.7575, 51.4097)
        // Writes the kept location as Gson JSON with a fetch time of now, so it counts as fresh.
        // commit() writes synchronously, so the second getMyLocation already sees it.
        app.getSharedPreferences("prefs", 0).edit()
            .putString("last_location", koin.get<Gson>().toJson(CurrentLocation(vanak)))
            .putLong("LastLocationFetchTime", System.currentTimeMillis())
            .commit()
        viewModel.getMyLocation()
        waitUntil { viewModel.currentState.currentLocation is Success }
        // The stored Coordinates come back as a LatLng with the same latitude and longitude.
        assertEquals(LatLng(vanak.latitude, vanak.longitude), viewModel.currentState.currentLocation.data)
    }
}
