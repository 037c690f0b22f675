/*
 * Immutable grouping of TorvaVexService entries under one category key and a title.
 */
package garnorel

import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexCategoryKey

data class TorvaVexCategory(
    val key: TorvaVexCategoryKey,
    val title: String,
    val services: List<TorvaVexService>
)
