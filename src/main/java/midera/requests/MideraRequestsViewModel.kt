/*
 * Exposes the engine's pending requests and the library's events to a screen as LiveData, and
 * passes the user's decision for each request back to the engine. Two coroutines, started on
 * construction, consume the two channels and post each received item on the main thread. Clearing
 * the ViewModel cancels the shared job, which stops both.
 */
package midera.requests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import midera.Midera
import midera.internal.request.PendingRequest
import midera.internal.MideraEngine
import midera.model.MockResponse
import midera.model.MideraEvent

class MideraRequestsViewModel : ViewModel() {

    internal val requests = MutableLiveData<List<PendingRequest>>()
    internal val events = MutableLiveData<MideraEvent>()

    /**
     * SupervisorJob means a failure in one collector does not cancel its sibling.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        scope.launch {
            MideraEngine.pendingRequests().consumeEach {
                withContext(Dispatchers.Main) {
                    // Assigning value directly, rather than postValue, is only allowed on the main
                    // thread.
                    requests.value = it
                }
            }
        }
        scope.launch {
            Midera.events().consumeEach {
                withContext(Dispatchers.Main) {
                    events.value = it
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling ends both consumeEach loops, and consumeEach then cancels the channel it was
        // reading.
        job.cancel()
    }

    fun selectResponseForRequest(requestId: Int, result: MockResponse) {
        MideraEngine.respondToRequest(requestId, result)
    }

    fun bypassRequest(requestId: Int) {
        MideraEngine.bypassRequest(requestId)
    }

    fun isMockingEnabled(): Boolean = Midera.isMockingEnabled()
}
