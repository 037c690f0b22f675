package core

import android.app.Application
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.resources7.AppViewModel
import auth.user.UserStatusStore2
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import taxi.tap30.api.LinkData
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.service.CloudMessagingService
import taxi.tap30.passenger.service.ImageLoaderService
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity
import testing.StandInApp
import testing.passengerApplicationOn
import testing.waitUntil

/**
 * A pushed message reaches the messaging service with the app's Koin modules and the notification channels the app
 * creates as it starts; the push dispatcher posts the notifications of the types it knows, a notification message
 * the dispatcher did not handle is shown as it came, and WebEngage's pushes go to its tracker. No push code reads
 * whether a page is in the foreground, so each type posts the same notification in both cases.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushDispatchTest {
    @get:Rule
    val app = StandInApp()
    private val context = app.context

    init {
        passengerApplicationOn(context).createNotificationChannels()
    }

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("passenger").setData(mapOf(*data)).build())
    }

    private fun push(payload: String) = push("payload" to payload)

    private val notificationManager get() = context.getSystemService(NotificationManager::class.java)!!

    private val posted get() = shadowOf(notificationManager).allNotifications

    /** The one notification posted, on a channel the app created, with [title] and [text]: the intent its tap opens. */
    private fun shown(title: String, text: String?): Intent {
        val notification = posted.single()
        assertNotNull(notificationManager.getNotificationChannel(notification.channelId))
        assertEquals(title, notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString())
        assertEquals(text, notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString())
        return shadowOf(notification.contentIntent).savedIntent
    }

    private fun assertOpensTheApp(intent: Intent) = assertEquals(MainActivity::class.java.name, intent.component?.className)

    @Test
    fun linkPushIsLoadedByTheImageServiceAndItsNotificationOpensTheLink() {
        push("""{"type":"LINK","data":{"title":"New offer","text":"Half price today","url":"tapsi://inbox"}}""")
        assertTrue(context.getSystemService(JobScheduler::class.java)!!.allPendingJobs
            .any { it.service.className == ImageLoaderService::class.java.name })

        // The device's job runs the enqueued work; Robolectric's job scheduler keeps no work, so it is handed to the service here.
        fun key(name: String) = ReflectionHelpers.getStaticField<String>(ImageLoaderService::class.java, name)
        val work = Intent(context, ImageLoaderService::class.java).setAction(key("ACTION_PUSH_LINK"))
            .putExtra(key("EXTRA_PUSH_DATA"), LinkData("New offer", "Half price today", "tapsi://inbox", null))
        val service = Robolectric.buildService(ImageLoaderService::class.java).create().get()
        ReflectionHelpers.callInstanceMethod<Any?>(service, "onHandleWork", ReflectionHelpers.ClassParameter(Intent::class.java, work))

        val opened = shown("New offer", "Half price today")
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("tapsi://inbox", opened.dataString)
        assertEquals(DeepLinkActivity::class.java.name, context.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
    }

    @Test
    fun notificationMessageIsShownUnlessItsPayloadWasHandled() {
        val notification = arrayOf("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "Rides are cheaper tonight")
        push(*notification, "payload" to """{"type":"UNKNOWN","data":{}}""")
        assertOpensTheApp(shown("Hello", "Rides are cheaper tonight"))

        notificationManager.cancelAll()
        push(*notification, "payload" to """{"type":"SHOW_UP_TIME_REDUCTION","data":{"title":"Be ready","description":"Soon"}}""")
        assertOpensTheApp(shown("Be ready", "Soon"))
    }

    @Test
    fun webEngagePushGoesToItsTrackerOnly() {
        push("source" to "webengage", "payload" to """{"type":"PRICE_CHANGE","data":{}}""")

        assertTrue(posted.isEmpty())
        assertEquals("webengage", WebEngage.get().received.last()["source"])
    }

    @Test
    fun aNewPushTokenReachesTheServerForTheSignedInPassenger() {
        val user = app.signIn("09120000441")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onNewToken("push-token-1")

        app.koin.get<AppViewModel>()
        waitUntil { user.fcmToken == "push-token-1" }
    }
}
