package app.theme

import rideRouteHolder.SpotImage

/**
 * Holds only error, info and success; unlike LightHighPrioritySpot, it has no warning.
 */
data class LowPrioritySpot(
    val error: SpotImage,
    val info: SpotImage,
    val success: SpotImage
) {
}
