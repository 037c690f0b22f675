package app.di

/**
 * Each subtype overrides every field and forwards identical values to the parent; the subtype
 * fixes whether answers are badge or text options.
 */
sealed class RatingQuestion2(
    open val text: String,
    open val rate: Int,
    open val minimumRequiredReasons: Int,
    open val maximumRequiredReasons: Int,
    open val showCommentBox: Boolean
) {

    data class Badge(val answers: List<RatingOption.Badge>, override val text: String, override val rate: Int, override val minimumRequiredReasons: Int, override val maximumRequiredReasons: Int, override val showCommentBox: Boolean): RatingQuestion2(text, rate, minimumRequiredReasons, maximumRequiredReasons, showCommentBox)
    data class Text(val answers: List<RatingOption.Text>, override val text: String, override val rate: Int, override val minimumRequiredReasons: Int, override val maximumRequiredReasons: Int, override val showCommentBox: Boolean): RatingQuestion2(text, rate, minimumRequiredReasons, maximumRequiredReasons, showCommentBox)
}
