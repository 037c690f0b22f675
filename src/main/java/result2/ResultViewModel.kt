/*
 * Keeps the latest request and result pair as a single event. A provider posts the pair, and a
 * consumer clears it only while the stored pair still equals its own, so a newer result is kept.
 */
package result2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import sms.SingleLiveEvent

class ResultViewModel: ViewModel() {

    private val events = SingleLiveEvent<Pair<Any, Any>?>()

    val eventsLiveData: LiveData<Pair<Any, Any>?> = events

    fun onResultConsumed(request: Any, result: Any) {
        val event = events.value
        val pair: Pair<Any, Any> = request to result

        if (event == pair) {
            events.value = null
        }
    }

    fun onResultProvided(request: Any, result: Any) {
        events.value = request to result
    }
}
