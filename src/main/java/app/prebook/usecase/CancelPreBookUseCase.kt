/*
 * Cancels a pre-booking by its id through PreBookApi.
 */
package app.prebook.usecase

import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.withContext
import passenger.api.PreBookApi

class CancelPreBookUseCase(
    private val preBookApi: PreBookApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * Runs the call on the IO dispatcher; its result or exception passes straight back to the
     * caller.
     */
    suspend fun execute(preBookId: String) =
        withContext(coroutineDispatcherProvider.ioDispatcher()) { preBookApi.cancelPreBook(preBookId) }
}
