/*
 * One ImageVector each for error, info and success, with no warning entry.
 */
package app.theme

import androidx.compose.ui.graphics.vector.ImageVector

data class LowPrioritySpot(
    val error: ImageVector,
    val info: ImageVector,
    val success: ImageVector
) {
}
