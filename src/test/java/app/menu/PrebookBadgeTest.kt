package app.menu

import android.app.Application
import auth.user.UserStatusStore2
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.StateFlow
import menu.notifications.MenuNotificationsObserverService
import menu.notifications2.GetMenuNotificationsUseCase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.PrebookEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import testing.StandInApp
import testing.waitUntil

/** A prebooked ride still waiting is the menu's ride-history badge, with its reserved time, as the app reads the badges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrebookBadgeTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aWaitingPrebookedRideIsCountedWithItsTime() {
        val user = app.signIn("09120000263")
        val time = System.currentTimeMillis() + 3_600_000
        PrebookEndpoints.store(app.server).prebooks += PrebookEndpoints.Prebook("1", user.id, JsonObject().apply { addProperty("reservedTime", time) }, 0, 0)

        app.koin.get<MenuNotificationsObserverService>().create()
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        @Suppress("UNCHECKED_CAST")
        val badges = app.koin.get<GetMenuNotificationsUseCase>().execute() as StateFlow<MenuNotifications>
        try {
            waitUntil { badges.value.prebooking.badgeNumber == 1 }
            assertEquals(time, badges.value.prebooking.time?.timeMillis)
        } finally {
            app.koin.get<MenuNotificationsObserverService>().destroy()
        }
    }
}
