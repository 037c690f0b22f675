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
    private val token = server.state.session.run { newAccessToken(user("09120000007")) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val api = signedInRetrofit(server.baseUrl, token)
        .create(SafetyApi::class.java)

    @After
    fun stop() = server.stop()

    private fun newViewModel() = SafetySettingViewModel(
        RemoteSafetyRepository(api), app.errors.ErrorParser(context), DispatcherProviders.coroutineDispatcherProvider()
    )

    private fun SafetySettingViewModel.settings() = (currentState.safetyShareSetting as? Success)?.data

    @Test
    fun contactsAndShareOptionAreSavedAndAFailedChangeRestoresTheLastSettings() {
        val viewModel = newViewModel()
        val errors = mutableListOf<String?>()
        viewModel.errorSingleLiveEvent.observeForever { errors += it }
        waitUntil { viewModel.settings() != null }
        assertEquals(emptyList<SafetyContact>(), viewModel.settings()!!.contacts)
        assertEquals("NEVER", viewModel.settings()!!.options.single { it.selected }.value)

        viewModel.addSafetyContact(SafetyContact("", "Sara", "09121112233"))
        waitUntil { viewModel.settings()?.contacts?.size == 1 }
        viewModel.changeSafetyContactOption("NIGHT")
        waitUntil { viewModel.settings()?.options?.single { it.selected }?.value == "NIGHT" }

        // The same number twice is refused: the error is shown and the last settings come back.
        viewModel.addSafetyContact(SafetyContact("", "Sara again", "09121112233"))
        waitUntil { errors.isNotEmpty() }
        waitUntil { viewModel.settings() != null }
        assertEquals(listOf("Sara"), viewModel.settings()!!.contacts.map { it.name })
        assertEquals("NIGHT", viewModel.settings()!!.options.single { it.selected }.value)

        val reopened = newViewModel()
        waitUntil { reopened.settings() != null }
        assertEquals(listOf("09121112233"), reopened.settings()!!.contacts.map { it.phoneNumber })
        reopened.deleteSafetyContact(reopened.settings()!!.contacts.single().id)
        waitUntil { reopened.settings()?.contacts?.isEmpty() == true }
    }
}
