/*
 * Pairs a low-priority and a high-priority spot style.
 */
package app.theme

data class Spot(
    val lowPriority : LowPrioritySpot,
    val highPriority: HighPrioritySpot
)
