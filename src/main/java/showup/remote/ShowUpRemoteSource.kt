package showup.remote

import kotlinx.coroutines.flow.StateFlow
import showup.ShowUpFeedback

/**
 * The show-up feedback the server sent for the current ride.
 */
interface ShowUpRemoteSource {
    fun feedback(): StateFlow<ShowUpFeedback?>

    fun setFeedback(feedback: ShowUpFeedback)
}
