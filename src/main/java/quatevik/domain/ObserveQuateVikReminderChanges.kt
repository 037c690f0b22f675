package quatevik.domain

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.OnDbChanges

/** The changes made to the stored reminders. */
interface ObserveQuateVikReminderChanges {
    fun flow(): Flow<OnDbChanges>
}
