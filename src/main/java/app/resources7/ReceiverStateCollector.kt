/*
 * Copies each emitted receiver list into the view model's receiverState as its states, in list
 * order.
 */
package app.resources7

import kotlinx.coroutines.flow.FlowCollector
import person.info.StatedPersonInfo

class ReceiverStateCollector(
    private val viewModel: PeykRequestFlowViewModel
) : FlowCollector<List<StatedPersonInfo>> {
    override suspend fun emit(value: List<StatedPersonInfo>) {
        viewModel.receiverState.value = value.map { it.state }
    }
}
