/*
 * Copies each non-null sender's state into the view model's senderState; a null emission leaves it
 * unchanged.
 */
package app.resources7

import kotlinx.coroutines.flow.FlowCollector
import person.info.StatedPersonInfo

class SenderStateCollector(private val viewModel: PeykRequestFlowViewModel) : FlowCollector<StatedPersonInfo?> {
    override suspend fun emit(value: StatedPersonInfo?) {
        value?.let { viewModel.senderState.value = it.state }
    }

}
