package taxi.tap30.passenger.service

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import androidx.core.app.JobIntentService
import favorite.regular.AddFavorite
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import passenger.api.ShortcutWidgetDao
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toShortcutWidgetEntity
import taxi.tap30.passenger.receiver.LightFavoriteAppWidgetProvider
import taxi.tapsi.passengers.R
import testing.StandInApp

/**
 * A favourite saved as a home-screen shortcut widget (through the app's ShortcutWidgetDao) fills the placed widget with
 * its title. No first-commit screen saves one yet (no configure page), so the test saves it as one would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [FavoriteShortcutWidgetServiceTest.QueuedWork::class])
class FavoriteShortcutWidgetServiceTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aFavouriteSavedAsAShortcutWidgetFillsIt() {
        app.signIn("09120000074")
        val favorite = runBlocking {
            app.koin.get<AddFavorite>().execute(
                SmartLocation(0, Place("Vanak", "Vanak", Coordinates(35.75, 51.41)), "Gym", SmartLocationType.FAVORITE, SmartLocationIcon.WORK.id)
            )
        }
        val widgets = shadowOf(AppWidgetManager.getInstance(app.context))
        val widgetId = widgets.createWidget(LightFavoriteAppWidgetProvider::class.java, R.layout.layout_widget_favorite)

        app.koin.get<ShortcutWidgetDao>().saveShortcutWidget(favorite.toShortcutWidgetEntity(widgetId)).blockingAwait()
        QueuedWork.run()

        assertEquals("Gym", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tv_appwidget_location)!!.text.toString())
    }

    /** The job scheduler, keeping the shortcut service's queued work (Robolectric's drops it) for [run]. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class QueuedWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        @Implementation
        override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
            if (job.service.className == FavoriteShortcutWidgetService::class.java.name) queued += work.intent
            return super.enqueue(job, work)
        }

        companion object {
            private val queued = mutableListOf<Intent>()

            /** Hands the queued work to the service, as the system would. */
            fun run() {
                val service = Robolectric.buildService(FavoriteShortcutWidgetService::class.java).create().get()
                val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                queued.forEach { handle.invoke(service, it) }
                queued.clear()
            }
        }
    }
}
