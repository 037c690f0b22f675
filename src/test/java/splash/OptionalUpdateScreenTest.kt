/*
 * Starts Koin with the performance, splash and main application modules, with PrefDelegate
 * initialised inside startKoin before the modules load. The test stores an optional update and
 * attaches OptionalUpdateScreen to a Robolectric FragmentActivity, with the same update in the
 * fragment's arguments. It checks the shown texts and that the store no longer offers the update.
 * Koin is stopped after each test.
 */
package splash

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import analytics2.performanceModule
import app.di3.mainApplicationModule
import app.network.error.PrefDelegate
import app.startup2.OptionalUpdateArgs
import app.update.ChangelogItem
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.OptionalUpdateStore
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tap30.passenger.feature.splash.OptionalUpdateScreen
import taxi.tapsi.passengers.R

/**
 * The optional update screen as the splash screen opens it, with splashModule's view model and store:
 * showing it uses up one of the times the server allows the offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionalUpdateScreenTest {
    private val koin = startKoin {
        PrefDelegate.init(ApplicationProvider.getApplicationContext())
        modules(performanceModule(), splashModule(), mainApplicationModule(), module { single { Gson() } })
    }.koin

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theScreenShowsTheLatestChangesAndUsesUpOneOffer() {
        val updates = koin.get<OptionalUpdateStore>()
        // The second argument, 1, lets the update be offered once, so a single display of the
        // screen uses it up.
        val update = OptionalUpdateInfo(
            7, 1, "A new version is out", "https://example.com/app",
            listOf(ChangelogItem("7", listOf("Faster start", "New map")), ChangelogItem("6", listOf("Older change"))),
        )
        updates.setOptionalUpdate(update)
        // Before the screen is shown, the stored update is still to be offered.
        assertTrue(updates.shouldShowOptionalUpdate())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = OptionalUpdateScreen().apply { arguments = OptionalUpdateArgs(update).toBundle() }
        // commitNow attaches the fragment at once, so requireView() on the next line already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val view = screen.requireView()
        assertEquals("A new version is out", view.findViewById<TextView>(R.id.optionalUpdateDescriptionTextView)!!.text.toString())
        // Only the first changelog entry's lines appear, each followed by a newline; the "6" entry
        // is not shown.
        assertEquals("Faster start\nNew map\n", view.findViewById<TextView>(R.id.optionalUpdateChanglogTextView)!!.text.toString())
        // Showing the screen spent the single allowed offer.
        assertFalse(updates.shouldShowOptionalUpdate())
    }
}
