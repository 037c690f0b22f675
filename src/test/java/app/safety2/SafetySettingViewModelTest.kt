/*
 * Drives SafetySettingViewModel against a StandInServer through a signed-in Retrofit SafetyApi. It
 * checks that a refused duplicate contact emits an error and that the settings come back as the
 * last loaded list. Each test instance builds its own server, token and api, and the server is
 * stopped after each test.
 */
package app.safety2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.state.Success
import app.util.DispatcherProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.Retrofit
import safety.RemoteSafetyRepository
import safety.SafetyApi
import safetymodel.SafetyContact
import testing.signedInRetrofit
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafetySettingViewModelTest {
    private val server = StandInServer().start()
    /**
     * The token is minted in the server's session state for the user with this phone number, so
     * every api call is authorized as that user.
     */
    private val token = server.state.session.run { newAccessToken(user("09120000007")) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val api = signedInRetrofit(server.baseUrl, token)
        .create(SafetyApi::class.java)

    @After
    fun stop() = server.stop()

    private fun newViewModel() = SafetySettingViewModel(
        RemoteSafetyRepository(api), app.errors.ErrorParser(context), DispatcherProviders.coroutineDispatcherProvider()
    )

    /**
     * Null while the share setting is anything but Success; the waits below poll on this.
     */
    private fun SafetySettingViewModel.settings() = (currentState.safetyShareSetting as? Success)?.data

    @Test
    fun aRefusedContactShowsTheErrorAndRestoresTheLastSettings() {
        val viewModel = newViewModel()
        val errors = mutableListOf<String?>()
        viewModel.errorSingleLiveEvent.observeForever { errors += it }
        // The first add waits for the initial settings so it does not race the load.
        waitUntil { viewModel.settings() != null }
        viewModel.addSafetyContact(SafetyContact("", "Sara", "09121112233"))
        waitUntil { viewModel.settings()?.contacts?.size == 1 }

        // The same number twice is refused: the error is shown and the last settings come back.
        viewModel.addSafetyContact(SafetyContact("", "Sara again", "09121112233"))
        waitUntil { errors.isNotEmpty() }
        // Waiting for non-null again after the error lets the state settle back into Success
        // before the names are read.
        waitUntil { viewModel.settings() != null }
        assertEquals(listOf("Sara"), viewModel.settings()!!.contacts.map { it.name })
    }
}
