package app.theme

import androidx.compose.ui.graphics.vector.ImageVector as SpotImage

/**
 * Holds only error, info and success; unlike LightHighPrioritySpot, it has no warning.
 */
data class LowPrioritySpot(
    val error: SpotImage,
    val info: SpotImage,
    val success: SpotImage
) {
}
