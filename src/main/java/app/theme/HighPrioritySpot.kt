package app.theme

import app.theme.DarkHighPrioritySpot as StatusColors

/**
 * The light and dark variants use different types: LightHighPrioritySpot and StatusColors.
 */
data class HighPrioritySpot(
    val light: LightHighPrioritySpot,
    val dark: StatusColors
) {
}
