package taxi.tap30.passenger.menu.presentation.ui

import testing.ThemedActivity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.menu.NotificationDataStore
import app.network.error.PrefDelegate
import auth.user.UserStatusStore2
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tapsi.passengers.R
import testing.startAppKoin
import java.time.Duration

/**
 * The menu button's unread mark, as menuModule feeds it: shown while the inbox, rides or FAQ hold something unread,
 * faded out once all is read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuButtonTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun unreadMarkFollowsTheMenuNotifications() {
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(7))
        val notifications = koin.get<NotificationDataStore>()
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val button = MenuButton()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, button).commitNow()
        val mark = button.requireView().findViewById<View>(menu.R.id.menuUnreadText)!!

        waitFor { mark.visibility == View.GONE }
        notifications.setNotifications(MenuNotifications.default.copy(faq = MenuNotifications.FaqNotifications(1)))
        waitFor { mark.visibility == View.VISIBLE && mark.alpha == 1f }
        notifications.setNotifications(MenuNotifications.default)
        waitFor { mark.visibility == View.GONE }
    }
}
