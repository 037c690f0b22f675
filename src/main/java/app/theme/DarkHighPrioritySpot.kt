package app.theme

import androidx.compose.ui.graphics.vector.ImageVector as c_2

/**
 * Equality and copy cover all four fields, using c_2's own equals.
 */
data class DarkHighPrioritySpot(
    val error: c_2,
    val info: c_2,
    val success: c_2,
    val warning: c_2,
)
