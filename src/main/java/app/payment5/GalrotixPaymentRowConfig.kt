/*
 * Holds one payment row's state, price, caption and uncertain flag, with the unit defaulting to a
 * string resource.
 */
package app.payment5

import app.compose.UiText
import app.resources8.StringResources

data class GalrotixPaymentRowConfig(
    val state: GalrotixPaymentRowState,
    val price: UiText,
    val caption: UiText,
    val uncertain: Boolean,
    val unit: UiText = UiText.Resource(StringResources.toman_only),
)
