package splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.OptionalUpdateStore
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/**
 * The optional update the start-up data announces, as splashModule keeps it: offered as many times as the server
 * allows per version, counted again only when a new version comes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionalUpdateTest {
    private val koin = startKoin {
        PrefDelegate.init(ApplicationProvider.getApplicationContext())
        modules(splashModule(), module { single { Gson() } })
    }.koin
    private val updates = koin.get<OptionalUpdateStore>()

    private fun update(version: Int) = OptionalUpdateInfo(version, 2, "New version", "https://example.com/app", emptyList())

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun anUpdateIsOfferedAsOftenAsAllowedUntilANewVersionComes() {
        updates.setOptionalUpdate(update(5))
        assertEquals(5, updates.optionalUpdate().value?.version)
        updates.shownOptionalUpdate(update(5))
        assertTrue(updates.shouldShowOptionalUpdate())
        updates.shownOptionalUpdate(update(5))
        assertFalse(updates.shouldShowOptionalUpdate())

        // The same version again (its text changed) keeps the count used up; a new one is offered again.
        updates.setOptionalUpdate(update(5).copy(message = "Version 5, now with notes"))
        assertFalse(updates.shouldShowOptionalUpdate())
        updates.setOptionalUpdate(update(6))
        assertTrue(updates.shouldShowOptionalUpdate())

        updates.setOptionalUpdate(null)
        assertFalse(updates.shouldShowOptionalUpdate())
        assertEquals(null, updates.optionalUpdate().value)
    }
}
