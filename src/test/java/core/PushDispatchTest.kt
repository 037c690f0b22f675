package core

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.di5.CoreRepositoryDefinition
import app.di5.GsonDefinition
import app.di5.PassengerDataSourceDefinition
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.service.CloudMessagingService

/**
 * A pushed payload reaches the push dispatcher through the messaging service; the dispatcher posts
 * the notifications of the types it knows, with the definitions the app's daggerModule registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushDispatchTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        startKoin {
            modules(module {
                single<Context> { context }
                single(definition = GsonDefinition)
                single(definition = PassengerDataSourceDefinition)
                single(definition = CoreRepositoryDefinition)
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun push(payload: String) {
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("passenger").addData("payload", payload).build())
    }

    private val posted get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun showUpTimeReductionPushIsShownAndOpensTheApp() {
        push("""{"type":"SHOW_UP_TIME_REDUCTION","data":{"title":"Be ready","description":"Your driver arrives sooner"}}""")

        val notification = posted.single()
        assertEquals("Be ready", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Your driver arrives sooner", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(context.packageName, shadowOf(notification.contentIntent).savedIntent.component?.packageName)
    }
}
