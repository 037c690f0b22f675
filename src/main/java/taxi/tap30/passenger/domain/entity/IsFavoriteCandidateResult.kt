package taxi.tap30.passenger.domain.entity

/** Whether a location is worth suggesting as a favourite. */
data class IsFavoriteCandidateResult(val isFavoriteCandidate: Boolean)
