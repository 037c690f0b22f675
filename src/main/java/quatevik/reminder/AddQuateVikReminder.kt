/*
 * Adds a reminder through the DAO only when no row with the same number exists. If one does, it
 * throws RowExistsException and inserts nothing.
 */
package quatevik.reminder

import app.errors2.RowExistsException
import passenger.api.QuateVikReminderDao
import taxi.tap30.passenger.domain.entity.QuateVikReminder

class AddQuateVikReminder(private val repository: QuateVikReminderDao) {

    suspend fun addQuateVikReminder(reminder: QuateVikReminder) {
        val rideNumber = reminder.number
        if (repository.existInTable(rideNumber)) {
            throw RowExistsException()
        }

        repository.addQuateVikReminder(reminder)
    }


}
