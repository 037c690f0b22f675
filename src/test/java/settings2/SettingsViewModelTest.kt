package settings2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import app.state.Success
import java.util.Locale
import locale.usecase.GetLocaleUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.MapConfig
import testing.startAppKoin
import testing.waitUntil

/** Settings, through the view model the app's Koin builds: the chosen language and the traffic layer are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)
    private val language = koin.get<GetLocaleUseCase>().execute()
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        // The language and the default locale are kept process-wide: put them back for the tests that follow.
        koin.get<SettingsViewModel>().changeLocale(language)
        Locale.setDefault(locale)
        stopKoin()
    }

    @Test
    fun aChosenLanguageAndTheTrafficLayerAreKeptAndTheAppRestartsForTheLanguage() {
        val settings = koin.get<SettingsViewModel>()
        var restarts = 0
        settings.restartLiveData.observeForever { restarts++ }

        settings.changeLocale("en")
        settings.mapConfigUpdated(MapConfig(isTrafficEnabled = true))
        assertEquals(1, restarts)

        val reopened = koin.get<SettingsViewModel>()
        waitUntil { reopened.currentState.locale is Success && reopened.currentState.mapConfig is Success }
        assertEquals("en", reopened.currentState.locale.data)
        assertEquals(true, reopened.currentState.mapConfig.data!!.isTrafficEnabled)
    }
}
