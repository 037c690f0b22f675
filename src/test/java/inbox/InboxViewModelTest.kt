/*
 * Runs InboxViewModel and InboxDetailsViewModel against a StandInServer, through a Koin graph that
 * startServerKoin builds from inboxModule plus the bindings below. Each test instance starts its
 * own server and user at construction, and stop() tears both down. The MenuNotificationSource
 * binding counts notificationsChanged calls in notificationChanges. The tests use that count to
 * check that opening a message notifies the menu once and that a missing message notifies it not
 * at all.
 */
package inbox

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors2.DefaultErrorParser
import app.errors2.ErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import feature.inbox.viewmodel.InboxDetailsViewModel
import feature.inbox.viewmodel.InboxViewModel
import inbox.di.inboxModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import menu.MenuNotificationSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.InboxEndpoints
import passenger.server.StandInServer
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000003")
    private var notificationChanges = 0
    private val koin = startServerKoin(server, user, inboxModule(), module {
        // One parser instance is bound under both ErrorParser and DefaultErrorParser, so both
        // lookups return the same object.
        val parser = app.errors.ErrorParser(ApplicationProvider.getApplicationContext())
        single<ErrorParser> { parser }
        single<DefaultErrorParser> { parser }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        single<MenuNotificationSource> {
            object : MenuNotificationSource {
                /**
                 * The notifications flow throws if anything asks for it, so the inbox flows here
                 * must not read it.
                 */
                override fun menuNotifications(): StateFlow<MenuNotifications> = throw UnsupportedOperationException()
                override fun notificationsChanged() { notificationChanges++ }
                /**
                 * A StateFlow holding 0 that is never updated, so the update stream emits a single
                 * value.
                 */
                override fun menuNotificationsUpdateStream(): Flow<Long> = MutableStateFlow(0L)
                override fun userLoggedOut() {}
            }
        }
    })

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun openingAMessageShowsItsBodyAndMarksItReadInTheList() {
        val inbox = InboxEndpoints.store(server)
        val first = inbox.send(user.id, "Welcome", "Glad to have you with us")
        inbox.send(user.id, "Discount", "Ten percent off your next ride", isImportant = true)

        val list = koin.get<InboxViewModel>()
        waitUntil { list.currentState.messages is Success }
        // The second-sent, important message is expected ahead of the first-sent one.
        assertEquals(listOf("Discount", "Welcome"), list.currentState.messages.data!!.map { it.title })
        // Both sent messages start unread.
        assertEquals(2, list.currentState.unreadCount())

        // The value send returned for the first message is the details view model's parameter.
        val details = koin.get<InboxDetailsViewModel> { parametersOf(first) }
        waitUntil { details.currentState.messages is Success }
        assertEquals("Glad to have you with us", details.currentState.messages.data!!.body)
        assertEquals(1, notificationChanges)

        // The list follows the read message without being loaded again.
        waitUntil { list.currentState.unreadCount() == 1 }
    }

    @Test
    fun aMessageThatIsNotThereFails() {
        val details = koin.get<InboxDetailsViewModel> { parametersOf("missing") }
        // An id the server never issued ends in Fail, and the unchanged count shows no menu
        // notification was sent for it.
        waitUntil { details.currentState.messages is Fail }
        assertEquals(0, notificationChanges)
    }
}
