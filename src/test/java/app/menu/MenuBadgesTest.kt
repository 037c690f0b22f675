/*
 * Checks that the side menu's inbox badge stays at zero while the user is not signed in, then
 * follows the server's count once the status store reports an active user and after
 * notificationsChanged. The server, user and Koin fields are built in declaration order, so Koin
 * sees a started server and a known user. The menu module is joined by a status store and a
 * dispatcher provider. The badge is read by polling the StateFlow the use case returns.
 */
package app.menu

import android.app.Application
import app.di4.menuModule
import app.di5.EventBusFactory
import app.flow.CoroutineDispatcherProvider
import app.util.DispatcherProviders
import auth.user.UserStatusStore2
import menu.notifications.MenuNotificationsObserverService
import menu.notifications2.GetMenuNotificationsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.InboxEndpoints
import passenger.server.StandInServer
import taxi.tap30.core.usecase.UserStatus
import testing.startServerKoin

/**
 * The side menu's badges: once the user is signed in, the menu's notification service fetches the counts from the
 * server, and fetches again when they are marked changed (a new inbox message here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuBadgesTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000011")
    private val koin = startServerKoin(server, user, menuModule(), module {
        // The user-status store the service watches is bound through EventBusFactory; the test
        // later pushes an Idle status into it to sign the user in.
        single<UserStatusStore2>(definition = EventBusFactory)
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    })

    @After
    fun stop() {
        // The service is destroyed while Koin still runs, because it is reached through koin.get;
        // the order is destroy, then stopKoin, then stopping the server.
        koin.get<MenuNotificationsObserverService>().destroy()
        stopKoin()
        server.stop()
    }

    /**
     * Polls every 10 ms for up to 5 seconds until the badge equals `expected`, then returns the
     * current value. On timeout the assertEquals that follows therefore shows the count actually
     * reached.
     */
    private fun inboxBadge(expected: Int): Int {
        val end = System.currentTimeMillis() + 5000
        // The cast lets the current value be read without collecting; it throws ClassCastException
        // if the use case returns a flow that is not a StateFlow.
        val badges = koin.get<GetMenuNotificationsUseCase>().execute() as kotlinx.coroutines.flow.StateFlow
        while (badges.value.inbox.badgeNumber != expected && System.currentTimeMillis() < end) Thread.sleep(10)
        return badges.value.inbox.badgeNumber
    }

    @Test
    fun badgesFollowTheServerOnceSignedInAndOnChange() {
        val inbox = InboxEndpoints.store(server)
        inbox.send(user.id, "Welcome", "Hello")
        koin.get<MenuNotificationsObserverService>().create()
        // Gives the service 200 ms in which it could fetch, so the zero below shows that nothing
        // was fetched and not merely that nothing had happened yet.
        Thread.sleep(200)
        assertEquals(0, inboxBadge(0)) // not signed in yet: nothing fetched

        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        assertEquals(1, inboxBadge(1))

        inbox.send(user.id, "Offer", "Ten percent off")
        // Marks the notifications changed after a second message, so the service fetches again and
        // the count rises from 1 to 2.
        koin.get<NotificationDataStore>().notificationsChanged()
        assertEquals(2, inboxBadge(2))
    }
}
