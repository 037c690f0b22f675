package app.theme

import androidx.compose.ui.graphics.vector.ImageVector as SpotImage

/**
 * One SpotImage for each status: error, info, success and warning.
 */
data class LightHighPrioritySpot(
    val error: SpotImage,
    val info: SpotImage,
    val success: SpotImage,
    val warning: SpotImage
) {
}
