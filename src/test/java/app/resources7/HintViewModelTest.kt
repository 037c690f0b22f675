/*
 * Checks tutorial and welcome hints against the hint endpoints of a StandInServer, through a
 * CoroutineHintsDataStore over a Gson Retrofit HintApi. One test drives HintViewModel and then a
 * second view model to show that a seen hint stays gone. The other test calls the data store
 * directly.
 */
package app.resources7

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import app.passenger.data.CoroutineHintsDataStore
import app.util.DispatcherProviders
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.HintEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.HintApi
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HintViewModelTest {
    private val server = StandInServer().start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(HintApi::class.java)
    private val suggestion = HintKey("rideSuggestionTutorial")

    init {
        PrefDelegate.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new data store, so a second view model fetches from the server instead of
     * sharing the first one's hints.
     */
    private fun newViewModel() = HintViewModel(CoroutineHintsDataStore(api), DispatcherProviders.coroutineDispatcherProvider())

    @Test
    fun aTutorialHintShowsOnce() {
        val viewModel = newViewModel()
        // The first load reports the pre-finding tutorial as available.
        waitUntil { viewModel.currentState.state == HintViewModel.TutorialState.Loaded(preFindingTutorial = true) }

        viewModel.markShowTutorialHintAsShown(suggestion)
        // Waits both for the view model to stop offering the hint and for the server to record the
        // key as done.
        waitUntil { !viewModel.canShowTutorialHint(suggestion) && suggestion.value in HintEndpoints.doneKeys(server) }

        // A later start fetches again: the server no longer offers the seen hint, the others stay.
        val next = newViewModel()
        waitUntil { next.canShowTutorialHint(HintKey("poiTutorial")) }
        assertFalse(next.canShowTutorialHint(suggestion))
    }

    @Test
    fun aWelcomeHintTheRideRequestFulfilsIsFulfilledOnTheServer() {
        val hints = CoroutineHintsDataStore(api)
        runBlocking {
            // The hints are fetched before the welcome hint for the LINE service key is marked.
            // The server records that mark as welcome_LINE.
            hints.getAndUpdateHints()
            hints.markTorvaVexWelcomeHintAsFulfilled(TorvaVexServiceKey("LINE"))
        }
        assertTrue("welcome_LINE" in HintEndpoints.doneKeys(server))
    }
}
