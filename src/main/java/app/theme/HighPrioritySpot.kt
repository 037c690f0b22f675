package app.theme

/**
 * The light and dark variants use different types: LightHighPrioritySpot and StatusColors.
 */
data class HighPrioritySpot(
    val light: LightHighPrioritySpot,
    val dark: StatusColors
) {
}
