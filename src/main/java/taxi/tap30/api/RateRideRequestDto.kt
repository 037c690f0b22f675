/*
 * Bodies of ride rating: the config response gives the questions, each tied to a from..to star
 * range with reason keys and required counts, plus the reasons themselves; the request sends back
 * the chosen stars, reason keys, a description and question answers.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingReason

/**
 * The passenger's rating of a finished ride.
 */
data class RateRideRequestDto(
    @SerializedName("rating") val rating: Int,
    @SerializedName("reasons") val reasons: List<String>,
    @SerializedName("description") val description: String,
    @SerializedName("reasonsQuestionAnswers") val reasonsQuestionAnswers: List<RateReasonQuestionAnswer>
)

/**
 * The rating form of a ride: the questions per star range and the reasons they offer.
 */
data class RatingQuestionResponseDto(
    @SerializedName("ratingQuestions") val ratingQuestions: List<RatingQuestionDto>,
    @SerializedName("ratingReasons") val ratingReasons: List<RatingReason>
)

/**
 * The code enforces none of these numbers; reasonKeys refer to entries of ratingReasons, and label
 * and color may be null.
 */
data class RatingQuestionDto(
    @SerializedName("text") val text: String,
    @SerializedName("from") val from: Int,
    @SerializedName("to") val to: Int,
    @SerializedName("reasonKeys") val reasonKeys: List<String>,
    @SerializedName("minimumRequiredReasons") val minimumRequiredReasons: Int,
    @SerializedName("maximumRequiredReasons") val maximumRequiredReasons: Int,
    @SerializedName("label") val label: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("type") val type: RatingQuestionTypeDto,
    @SerializedName("showCommentBox") val showCommentBox: Boolean
)

/**
 * Read by constant name, so the wire must send TEXT or BADGE exactly; Gson gives null for any
 * other string.
 */
enum class RatingQuestionTypeDto {
    TEXT,
    BADGE
}
