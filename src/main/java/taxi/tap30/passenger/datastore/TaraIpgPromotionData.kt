/*
 * Kept value holder for a promotion's image URL, text, title and theme.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class TaraIpgPromotionData(
    val imageUrl: String,
    val text: String,
    val title: String,
    val theme: String
)
