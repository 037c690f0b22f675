/*
 * Sends feedback through the suggestion feedback API. Any error it throws passes up to the caller.
 */
package feedback

import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.api.SuggestionFeedbackAPI

class RemoteFeedbackRepository(val api: SuggestionFeedbackAPI) : FeedbackRepository {

    override suspend fun sendFeedback(feedback: SuggestionFeedback) {

        api.sendSuggestionFeedback(feedback)

    }

}
