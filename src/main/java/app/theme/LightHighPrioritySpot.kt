package app.theme

import rideRouteHolder.SpotImage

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
