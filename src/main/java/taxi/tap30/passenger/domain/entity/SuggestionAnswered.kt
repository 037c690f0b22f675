package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation

/**
 * Each data subclass redeclares the open property, so it takes part in equals and hashCode.
 */
sealed class SuggestionAnswered(open val smartLocationFeedback: SmartLocationFeedback) {

    data class TorveVikFeedback(
        override val smartLocationFeedback: SmartLocationFeedback
    ) : SuggestionAnswered(smartLocationFeedback)

    /**
     * Unlike the favorite variant, this also holds a SmartLocation.
     */
    data class DestinationSuggestionFeedback(
        override val smartLocationFeedback: SmartLocationFeedback,
        val smartLocation: SmartLocation

    ) : SuggestionAnswered(smartLocationFeedback)
}
