package app.ride.question

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the passenger's answer to the in-ride question, whether given in the app or from the
 * notification, until it is cleared.
 */
class AcNotificationDataStore {
    private val responses = MutableSharedFlow<RideQuestionResponse>(replay = 1, extraBufferCapacity = 1)

    fun isResponseSend(): Flow<RideQuestionResponse> = responses

    fun updateResponse(response: RideQuestionResponse) {
        responses.tryEmit(response)
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun clear() {
        responses.resetReplayCache()
    }
}
