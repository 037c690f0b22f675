/*
 * Forwards each feedback unchanged to the injected repository and adds no logic of its own.
 */
package feedback

import taxi.tap30.api.SuggestionFeedback

class FeedbackSender(private val feedbackRepository: FeedbackRepository) {

    suspend fun send(feedback: SuggestionFeedback) {

        feedbackRepository.sendFeedback(feedback)

    }

}
