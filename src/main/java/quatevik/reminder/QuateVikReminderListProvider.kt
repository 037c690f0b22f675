/*
 * Implements GetQuateVikRemindersUseCase by returning whatever list the DAO's
 * getAllQuateVikReminders call yields, with no filtering or sorting.
 */
package quatevik.reminder

import passenger.api.QuateVikReminderDao
import quatevik.domain.GetQuateVikRemindersUseCase
import taxi.tap30.passenger.domain.entity.QuateVikReminder

class QuateVikReminderListProvider(private val repository: QuateVikReminderDao) :
    GetQuateVikRemindersUseCase {
    override suspend fun getAll(): List<QuateVikReminder> {
        return repository.getAllQuateVikReminders()
    }
}
