/*
 * Declares a suspending contract for delivering one suggestion feedback.
 */
package feedback

import taxi.tap30.api.SuggestionFeedback

interface FeedbackRepository {

    suspend fun sendFeedback(feedback: SuggestionFeedback)

}
