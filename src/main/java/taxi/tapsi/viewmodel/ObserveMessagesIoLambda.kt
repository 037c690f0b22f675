/*
 * Combines the room's message flow with the chat config flow, using an empty list while chat is
 * disabled. After a 50 ms debounce it writes each result into state through toLoaded, keeping the
 * current page and completion flag.
 */
package taxi.tapsi.viewmodel

import app.state.isCompleted
import app.state.toLoaded
import app.chat.model.ChatMessage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

internal class ObserveMessagesIoLambda(
    private val lambda: ObserveMessagesLambda,
) : Lambda0<Unit> {
    override suspend fun invoke() {
        val chatFlow =
            lambda.viewModel.chatRepository
                .getMessagesFlow(lambda.viewModel.roomId)
        val configFlow = lambda.viewModel.getChatConfigUseCase.execute()

        chatFlow.combine(configFlow) { chatList, config ->
            if (config.enabled) chatList else emptyList()
        }.debounce(50)
            .collectLatest { value: List<ChatMessage> ->
                lambda.viewModel.applyState { state ->
                    val wasCompleted = state.messages.isCompleted
                    // The old size counts as 0 when no data is loaded yet.
                    val oldListSize = state.messages.data?.size ?: 0

                    // growBy is the change in raw message count, e.g. 12 stored and 15 arriving
                    // gives 3, while disabling chat with 12 stored gives -12.
                    state.copy(
                        messages =
                            toLoaded(
                                oldState = state.messages,
                                newData = lambda.viewModel.mapMessages(value),
                                page = state.messages.page,
                                growBy = value.size - oldListSize,
                                isCompleted = wasCompleted,
                            ),
                    )
                }
            }
    }
}
