package menu.notifications2

import app.menu.MenuRepository
import app.menu.NotificationDataStore
import auth.user.UserStatusStore2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import taxi.tap30.passenger.datastore.menu.MenuNotifications

/**
 * Fetches the menu's badge counts once the user is signed in and again whenever the stored counts are marked
 * changed, and stores what the server answers. A failed fetch is skipped; the next change fetches again.
 */
class FetchMenuNotificationsUseCase(
    private val menuRepository: MenuRepository,
    private val userDataStore: UserStatusStore2,
    private val notificationDataStore: NotificationDataStore,
) {
    fun execute(): Flow<MenuNotifications> =
        combine(
            userDataStore.userAuthStatusStream.map { it.isPastInit }.distinctUntilChanged(),
            notificationDataStore.menuNotificationsUpdateStream(),
        ) { signedIn, _ -> signedIn }
            .filter { it }
            .mapNotNull {
                runCatching { menuRepository.getMenuNotifications() }.getOrNull()
                    ?.also(notificationDataStore::setNotifications)
            }
}
