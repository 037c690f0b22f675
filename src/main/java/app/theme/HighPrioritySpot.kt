package app.theme

/**
 * The light and dark variants use different types: LightHighPrioritySpot and DarkHighPrioritySpot.
 */
data class HighPrioritySpot(
    val light: LightHighPrioritySpot,
    val dark: DarkHighPrioritySpot
) {
}
