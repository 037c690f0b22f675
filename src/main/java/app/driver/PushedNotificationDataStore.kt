package app.driver

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The last pushed ride notice: the show-up socket puts it, the ride notification service shows it.
 */
class PushedNotificationDataStore {
    private val pushed = MutableStateFlow<PushedNotificationEvent?>(null)

    fun pushedNotification(): Flow<PushedNotificationEvent> = pushed.filterNotNull()

    fun updatePushedNotification(event: PushedNotificationEvent) {
        pushed.value = event
    }

    fun clear() {
        pushed.value = null
    }
}
