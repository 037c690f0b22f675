/*
 * Collects chat configs on the view model's IO dispatcher and stores each one as Success in the
 * state. When a config enables chat after a stored config had it disabled, it first asks the view
 * model to reload messages.
 */
package taxi.tapsi.viewmodel

import app.state.Success
import chat.ChatConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ObserveConfigLambda(
    private val viewModel: VelbeTixViewModel,
) : Lambda0<Unit> {
    override suspend fun invoke() {
        withContext(viewModel.ioDispatcher()) {
            viewModel.getChatConfigUseCase
                .execute()
                .collect(object : FlowCollector<ChatConfig> {
                    override suspend fun emit(newConfig: ChatConfig) {
                        val prevConfig = viewModel.currentState.config.data
                        // A null stored config never triggers a reload, so a first emission only
                        // records state.
                        if (prevConfig != null && !prevConfig.enabled && newConfig.enabled) {
                            // Chat was enabled again: reload the messages.
                            viewModel.getMessages()
                        }
                        viewModel.applyState { state ->
                            state.copy(config = Success(newConfig))
                        }
                    }
                })
        }
    }
}
