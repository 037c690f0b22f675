/*
 * Returns a copy of the chat state with pagination reset to PagedResourceRequest(1, 10) and every
 * other field unchanged.
 */
package taxi.tapsi.viewmodel

import app.state.PagedResourceRequest

internal object ResetPaginationState : (VelbeTixViewModel.ChatState) -> VelbeTixViewModel.ChatState {

    override operator fun invoke(currentState: VelbeTixViewModel.ChatState): VelbeTixViewModel.ChatState {
        return currentState.copy(pagination = PagedResourceRequest(1, 10))
    }
}
