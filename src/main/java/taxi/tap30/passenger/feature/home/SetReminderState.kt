/*
 * Returns a copy of the home state holding the given reminder, so passing null removes any
 * existing reminder.
 */
package taxi.tap30.passenger.feature.home

import taxi.tap30.passenger.domain.entity.FullReminder

class SetReminderState(
    private val reminder: FullReminder?,
) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState) = state.copy(reminder = reminder)
}
