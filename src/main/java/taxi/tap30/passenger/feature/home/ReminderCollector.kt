/*
 * Applies each emitted reminder to the home state through a SetReminderState update, one update
 * per emission, in arrival order.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.FullReminder

internal class ReminderCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<FullReminder> {
    override suspend fun emit(value: FullReminder) {
        viewModel.applyState(SetReminderState(value))
    }
}
