/*
 * Exposes the DAO's stream of database change events as the ObserveQuateVikReminderChanges flow.
 * The stream is passed through unchanged, so collectors see exactly what the DAO emits.
 */
package quatevik.reminder

import kotlinx.coroutines.flow.Flow
import passenger.api.QuateVikReminderDao
import quatevik.domain.ObserveQuateVikReminderChanges
import taxi.tap30.passenger.domain.entity.OnDbChanges

class QuateVikReminderChangesFlow(quateVikReminderRepository: QuateVikReminderDao) :
    ObserveQuateVikReminderChanges {
    private val repository: QuateVikReminderDao = quateVikReminderRepository

    override fun flow(): Flow<OnDbChanges> {
        return repository.observeEvents()
    }

}
