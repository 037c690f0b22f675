package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/** A help article: its text and picture, and an optional link or in-app page behind its "more" button. */
data class Article(
    val title: CharSequence,
    val body: CharSequence,
    val imageResource: Int,
    val moreInfoUrl: CharSequence? = null,
    val articlePageMoreInfo: ArticlePageMoreInfo? = null,
    val articlePageMoreInfoDescription: String? = null,
) : Serializable

/** The in-app page an article's "more" button opens. */
enum class ArticlePageMoreInfo {
    SHARE_RIDE_REMINDER,
}
