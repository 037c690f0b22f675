/*
 * Closed set of text payloads for a row: a title only, a description only, or both. Each color is
 * optional and defaults to null.
 */
package app.ui.frame

import androidx.compose.ui.graphics.Color

sealed interface PreviewText {
    data class JustTitle(
        val title: String,
        val color: Color? = null,
    ): PreviewText
    data class JustDescription(
        val description: String,
        val color: Color? = null,
    ): PreviewText
    data class TitleAndDescription(
        val title: String,
        val description: String,
        val titleColor: Color? = null,
        val descriptionColor: Color? = null,
    ): PreviewText
}
