package app.theme

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One ImageVector for each status: error, info, success and warning.
 */
data class LightHighPrioritySpot(
    val error: ImageVector,
    val info: ImageVector,
    val success: ImageVector,
    val warning: ImageVector
) {
}
