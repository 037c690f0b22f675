package quatevik.domain

import taxi.tap30.passenger.domain.entity.QuateVikReminder

/** All the reminders the passenger has set. */
interface GetQuateVikRemindersUseCase {
    suspend fun getAll(): List<QuateVikReminder>
}
