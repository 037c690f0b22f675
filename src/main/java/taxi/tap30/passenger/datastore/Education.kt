/*
 * Holds an image URL, a title and a list of paragraphs, and fills the three PromoItem properties
 * with them.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import app.profile.PromoItem

@Keep
data class Education(
    override val imageUrl: String,
    override val title: String,
    override val paragraphs: List<Paragraph>
) : PromoItem
