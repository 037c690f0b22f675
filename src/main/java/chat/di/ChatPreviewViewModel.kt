package chat.di

import app.flow.CoroutineDispatcherProvider
import app.viewmodel.BaseStatefulViewModel

/**
 * The height (dp) of the chat preview sheet: a header, one row per preview message and, when it is
 * shown, the message input; never more than [MAX_PARENT_SHARE] of the screen it opens on.
 */
class ChatPreviewViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<ChatPreviewViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(
        val parentHeight: Int = 0,
        val bottomSheetHeight: Int = 0,
        val isLimited: Boolean = false,
    )

    fun setParentHeight(parentHeight: Int) {
        applyState { copy(parentHeight = parentHeight) }
    }

    fun updateHeight(rowCount: Int, isMessageInputVisible: Boolean) {
        applyState {
            val wanted = HEADER_HEIGHT + rowCount * ROW_HEIGHT + if (isMessageInputVisible) INPUT_HEIGHT else 0
            val limit = (parentHeight * MAX_PARENT_SHARE).toInt()
            copy(bottomSheetHeight = minOf(wanted, limit), isLimited = wanted > limit)
        }
    }

    /** True when the messages need more room than the sheet may take, so the list scrolls. */
    fun isLimitedHeight(): Boolean = currentState.isLimited

    /** The preview closed: the next one starts from its own height. */
    fun viewDestroyed() {
        applyState { State(parentHeight = parentHeight) }
    }

    companion object {
        const val HEADER_HEIGHT = 56
        const val ROW_HEIGHT = 64
        const val INPUT_HEIGHT = 56
        const val MAX_PARENT_SHARE = 0.6f
    }
}
