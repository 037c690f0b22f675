/*
 * Marks the view model's room as seen on the IO dispatcher and prints the stack trace of any
 * failure.
 */
package taxi.tapsi.viewmodel

import kotlinx.coroutines.withContext

internal class MarkRoomAsSeenLambda(
    private val viewModel: VelbeTixViewModel,
) : Lambda0<Unit> {
    override suspend fun invoke() {
        withContext(context = viewModel.ioDispatcher()) {
            val result = runCatching { viewModel.markRoomAsSeenUseCase.execute(viewModel.roomId) }
            // The flag is cleared on success and failure alike.
            viewModel.isMarkingRoomAsSeen = false
            result
        }.exceptionOrNull()?.printStackTrace()
    }
}
