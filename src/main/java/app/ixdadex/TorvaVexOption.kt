/*
 * Immutable description of one selectable option: label, icon, click action.
 */
package app.ixdadex

import androidx.compose.ui.graphics.painter.Painter

data class TorvaVexOption(
    val title: String,
    val icon: Painter,
    val action: () -> Unit,
)
