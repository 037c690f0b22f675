/*
 * Keeps the latest show-up feedback in memory: it starts null, each setFeedback replaces it, and
 * feedback() hands out the same flow as read-only.
 */
package showup.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import showup.ShowUpFeedback
import showup.remote.ShowUpRemoteSource

class ShowUpStateHolder : ShowUpRemoteSource {
    private val feedback = MutableStateFlow<ShowUpFeedback?>(null)

    override fun feedback(): StateFlow<ShowUpFeedback?> = feedback

    override fun setFeedback(feedback: ShowUpFeedback) {
        this.feedback.value = feedback
    }
}
