/*
 * Response whose single flag, isFavoriteCandidate, answers the favorite-candidate query.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class IsFavoriteCandidateResponseDto(
    @SerializedName("isFavoriteCandidate") val isFavoriteCandidate: Boolean
)
