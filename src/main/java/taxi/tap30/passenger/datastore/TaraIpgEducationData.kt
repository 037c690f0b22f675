/*
 * Holds an image URL, title and paragraphs as a PromoItem; @Keep stops code shrinking from
 * removing or renaming it.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import app.profile.PromoItem

@Keep
data class TaraIpgEducationData(
    override val imageUrl: String,
    override val paragraphs: List<Paragraph>,
    override val title: String
) : PromoItem
