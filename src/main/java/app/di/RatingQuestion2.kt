/*
 * Describes a rating question in one of two answer forms, sharing its text, rate, reason-count
 * bounds and comment-box flag through the sealed base.
 */
package app.di

sealed class RatingQuestion2(
    open val text: String,
    open val rate: Int,
    open val minimumRequiredReasons: Int,
    open val maximumRequiredReasons: Int,
    open val showCommentBox: Boolean
) {

    /**
     * Each variant overrides all five base properties and passes them to the base constructor, so
     * code reading through RatingQuestion2 sees the variant's own values.
     */
    data class BadgeQuestion(val answers: List<RatingOption.BadgeOption>, override val text: String, override val rate: Int, override val minimumRequiredReasons: Int, override val maximumRequiredReasons: Int, override val showCommentBox: Boolean): RatingQuestion2(text, rate, minimumRequiredReasons, maximumRequiredReasons, showCommentBox)
    data class TextQuestion(val answers: List<RatingOption.TextOption>, override val text: String, override val rate: Int, override val minimumRequiredReasons: Int, override val maximumRequiredReasons: Int, override val showCommentBox: Boolean): RatingQuestion2(text, rate, minimumRequiredReasons, maximumRequiredReasons, showCommentBox)
}
