/*
 * Sends a pre-booking request to the API and returns the PreBook the API gives back.
 */
package app.prebook.usecase

import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.withContext
import passenger.api.PreBookApi
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.SubmitPreBook

class SubmitPreBookUseCase(
    private val preBookApi: PreBookApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * withContext moves the call onto the IO dispatcher and resumes the caller with the returned
     * PreBook or its exception.
     */
    suspend fun execute(submitPreBook: SubmitPreBook): PreBook =
        withContext(coroutineDispatcherProvider.ioDispatcher()) { preBookApi.submitPreBook(submitPreBook) }
}
