package taxi.tap30

import taxi.tap30.passenger.domain.entity.Coordinates

/** The user's answer to a suggested place: where it was, what kind of suggestion, and the answer. */
data class SuggestionFeedbackRequest(
    val location: Coordinates,
    val locationType: SmartLocationType,
    val feedback: SmartLocationFeedbackType,
)
