/*
 * Records feedback on a suggestion by carrying the feedback request. The destination case also
 * keeps the suggested location.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation
import taxi.tap30.SuggestionFeedbackRequest

/**
 * Each subclass overrides the property and passes it to this constructor, so both levels hold the
 * same value.
 */
sealed class SuggestionAnswered(open val smartLocationFeedback: SuggestionFeedbackRequest) {

    data class TorveVikFeedback(
        override val smartLocationFeedback: SuggestionFeedbackRequest
    ) : SuggestionAnswered(smartLocationFeedback)

    data class DestinationSuggestionFeedback(
        override val smartLocationFeedback: SuggestionFeedbackRequest,
        val smartLocation: SmartLocation

    ) : SuggestionAnswered(smartLocationFeedback)
}
