/*
 * Describes a promotion by its image address, title and text paragraphs.
 */
package app.profile

import taxi.tap30.passenger.datastore.Paragraph

interface PromoItem {
    val imageUrl: String

    val paragraphs: List<Paragraph>

    val title: String
}
