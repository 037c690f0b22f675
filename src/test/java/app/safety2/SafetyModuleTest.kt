/*
 * Checks the safety module's view models against a StandInServer. An SOS request from
 * SafetyDetailViewModel moves SafetyScreenViewModel from idle to in progress. A finished active
 * safety passed to RideScheduler moves it to a countdown to the expiry. Koin loads
 * createSafetyModule with a signed-in Retrofit, the app's dispatchers, a call-center number store
 * and two reflective proxies.
 */
package app.safety2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import app.phone.PhoneNumberAccessor
import app.safety.RideScheduler
import app.state.Success
import app.util.DispatcherProviders
import data.store.CallCenterNumberStore
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.StandInServer
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.TimeEpoch
import testing.signedInRetrofit
import testing.waitUntil
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafetyModuleTest {
    private val server = StandInServer().start()
    private val token = server.state.session.run { newAccessToken(user("09120000008")) }

    /** Outside the safety module: the app config before it is fetched, and a device with GPS off. */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(
            createSafetyModule(),
            module {
                single { signedInRetrofit(server.baseUrl, token) }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
                single<PhoneNumberAccessor> { CallCenterNumberStore().apply { number = PhoneNumber("02112345678") } }
                // The app config flow holds null, as before any fetch.
                single<AppConfigApi> { answering { if (it == "appConfigData") MutableStateFlow(null) else null } }
                // GPS reads as off, which isGpsEnabled reports below.
                single<LocationSource> { answering { if (it == "isGpsEnabled") false else null } }
            },
        )
    }.koin

    @After
    fun stop() {
        // Koin and the server are stopped so the next test instance can start its own.
        stopKoin()
        server.stop()
    }

    @Test
    fun anSosRequestPutsTheSafetyButtonsInProgressAndAnEndedOneCountsDown() {
        val buttons = koin.get<SafetyScreenViewModel>()
        // An observer keeps the LiveData active, so status receives values.
        buttons.status.observeForever {}
        waitUntil { buttons.status.value == SafetyScreenViewModel.SafetyStatus.IdleStatus }

        val sos = koin.get<SafetyDetailViewModel>()
        assertEquals("02112345678", sos.callCenterNumber)
        assertFalse(sos.isGpsEnabled)
        sos.requestSafety()
        // The server has to accept the request before the buttons are expected to change.
        waitUntil { sos.currentState.safetyRequest is Success }
        waitUntil { buttons.status.value == SafetyScreenViewModel.SafetyStatus.InProgressStatus }

        // A FINISHED safety gives a countdown that carries its expiredAt, 1_800_000_000_000.
        koin.get<RideScheduler>().updateSafety(ActiveSafety("FINISHED", expiredAt = 1_800_000_000_000))
        waitUntil {
            buttons.status.value == SafetyScreenViewModel.SafetyStatus.CountdownStatus(TimeEpoch(1_800_000_000_000))
        }
    }
}
