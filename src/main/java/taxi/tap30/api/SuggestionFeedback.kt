package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The passenger's answer to one suggestion (a destination, a favourite, an origin or a pickup
 * point), sent to the smart-location feedback endpoint.
 */
data class SuggestionFeedback(
    @SerializedName("suggestionId") val suggestionId: String,
    @SerializedName("userFeedback") val userFeedback: UserFeedback,
    @SerializedName("feedbackType") val feedbackType: FeedbackType,
) {
    enum class UserFeedback { YES }

    enum class FeedbackType {
        DESTINATION_SUGGESTION,
        FAVORITE_SUGGESTION,
        GENERAL_ORIGIN_SUGGESTION,
        PICKUP_SUGGESTION,
    }
}
