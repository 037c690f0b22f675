/*
 * Checks how the full-page announcement's display count, kept in PersistentStorage under
 * "full_page_announcement_count", moves as the view model is created again and again. Koin loads
 * the application and main application modules with Gson. The store is given an announcement, and
 * each show() gets the view model from Koin and idles the main thread before the count is read. A
 * second announcement with a new id starts the count over, and resetFullPageAnnouncement moves it
 * to that announcement's limit.
 */
package app.passenger.ride

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di3.applicationModule
import app.di3.mainApplicationModule
import app.home.promotions.FullPageAnnouncementDataStore
import app.prefs.PersistentStorage
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import testing.idleMain

/**
 * The full-page announcement counts its displays up to its limit, through the view model and the
 * store the app's main module builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullPageAnnouncementTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val koin: Koin = startKoin {
        androidContext(context)
        modules(applicationModule(), mainApplicationModule(), module { single { Gson() } })
    }.koin

    @After
    fun stop() {
        stopKoin()
    }

    private fun announcement(id: String, limit: Int) =
        FullPageAnnouncement(id = id, title = "t", body = "b", image = "", link = null, displayLimit = limit)

    private fun show(): FullPageAnnouncementViewModel =
        koin.get<FullPageAnnouncementViewModel>().also { idleMain() }

    private fun count(): Int? =
        koin.get<PersistentStorage>().getData("full_page_announcement_count", Int::class.javaObjectType, null)

    @Test
    fun countsDisplaysUpToTheLimitAndRestartsForANewAnnouncement() {
        val store = koin.get<FullPageAnnouncementDataStore>()
        store.setFullPage(announcement("a", 2))
        show()
        assertEquals(1, count())
        show()
        // Two more shows of "a", whose limit is 2: the count stays at 2 and does not reach 3.
        show()
        assertEquals(2, count())

        store.setFullPage(announcement("b", 3))
        val viewModel = show()
        // The new id "b" starts the count again at 1.
        assertEquals(1, count())
        viewModel.resetFullPageAnnouncement()
        // After the reset, the count equals the limit of "b", 3.
        assertEquals(3, count())
    }
}
