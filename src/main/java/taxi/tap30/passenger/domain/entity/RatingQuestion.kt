package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * A rating question for the stars from..to (inclusive), offering the reasons named by reasonKeys.
 */
data class RatingQuestion(
    val title: String,
    val from: Int,
    val to: Int,
    val reasonKeys: List<String>,
    val minimumRequiredReasons: Int,
    val maximumRequiredReasons: Int,
    val label: String?,
    val color: String?,
    val type: RatingQuestionType,
    val showCommentBox: Boolean
) : Serializable

enum class RatingQuestionType {
    TEXT,
    BADGE
}
