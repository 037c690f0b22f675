package app.theme

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Equality and copy cover all four fields, using ImageVector's own equals.
 */
data class DarkHighPrioritySpot(
    val error: ImageVector,
    val info: ImageVector,
    val success: ImageVector,
    val warning: ImageVector,
)
