/*
 * Keeps reminders as one container saved under a fixed key by a Gson-backed preference. Each write
 * reads the whole list, edits a copy and stores a new container, then emits a change event.
 * Observers get these events from a shared flow that replays the latest one.
 */
package app.passenger.data

import passenger.api.QuateVikReminderDao
import com.google.gson.Gson
import app.prefs.GsonPref
import taxi.tap30.passenger.domain.entity.OnDbChanges
import taxi.tap30.passenger.domain.entity.Operation
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.domain.entity.QuateVikReminderContainer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class InMemoryQuateVikReminderRepository(private val gson: Gson) : QuateVikReminderDao {
    /**
     * With replay = 1, a collector that subscribes late still receives the last change.
     * DROP_OLDEST lets emit return without suspending when the buffer is full.
     */
    private val reminderEvents = MutableSharedFlow<OnDbChanges>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var quateVikReminderStore: QuateVikReminderContainer by GsonPref(
        gson,
        "SHARE_RIDE_REMINDERS",
        QuateVikReminderContainer(emptyList()),
        QuateVikReminderContainer::class.java
    )

    /**
     * The list is only saved when a new container is assigned through the delegate's setter, so
     * editing the copy alone would not persist anything.
     */
    private fun updateList(update: MutableList<QuateVikReminder>.() -> Unit) {
        val list = quateVikReminderStore.quateVikReminderList.toMutableList()
        update(list)
        quateVikReminderStore = QuateVikReminderContainer(list)
    }

    override suspend fun addQuateVikReminder(reminder: QuateVikReminder) {
        coroutineScope {
            updateList {
                // New ids continue after the highest stored id
                val newId = (quateVikReminderStore.quateVikReminderList.maxByOrNull { it.id ?: 0 }?.id
                    ?: 0) + 1
                // Ids 1 and 4 give 5, an empty list gives 1, and a null id counts as 0.
                add(reminder.copy(id = newId))
            }

            reminderEvents.emit(OnDbChanges(Operation.ADD))
        }
    }

    override suspend fun deleteQuateVikReminder(id: Int) {
        coroutineScope {
            // Removes every entry with this id. If none match, the unchanged list is written back
            // and DELETE is still emitted.
            updateList { removeAll { it.id == id } }

            reminderEvents.emit(OnDbChanges(Operation.DELETE))
        }
    }

    override suspend fun existInTable(number: String): Boolean {
        // Matches on number only, so any stored reminder with this number counts.
        return quateVikReminderStore.quateVikReminderList.any { it.number == number }
    }

    override suspend fun getAllQuateVikReminders(): List<QuateVikReminder> {
        return quateVikReminderStore.quateVikReminderList
    }

    override fun observeEvents(): Flow<OnDbChanges> {
        return reminderEvents
    }

    override suspend fun updateQuateVikReminder(id: Int, isEnabled: Boolean) {
        coroutineScope {
            updateList {
                val index = indexOfFirst { it.id == id }
                // An unknown id leaves the list as it was, but the UPDATE event below still fires.
                if (index >= 0) this[index] = this[index].copy(alwaysRemind = isEnabled)
            }

            reminderEvents.emit(OnDbChanges(Operation.UPDATE))
        }
    }
}
