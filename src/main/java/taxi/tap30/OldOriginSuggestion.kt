package taxi.tap30

import taxi.tap30.passenger.domain.entity.Coordinates

/** The origin the server suggests for a location, and further origins nearby; each may be absent. */
data class OldOriginSuggestion(
    val suggestedOrigin: Coordinates?,
    val additionalSuggestedOrigins: List<Coordinates>?,
)
