/*
 * Holds one Compose shape per named corner style, filled in by LocalShapes and read from it by
 * composables.
 */
package app.theme

/**
 * In LocalShapes, each roundN field gets an N dp radius; pill and circle have no fixed radius.
 */
data class Shape(
    val pill: androidx.compose.ui.graphics.Shape,
    val circle: androidx.compose.ui.graphics.Shape,
    val round20: androidx.compose.ui.graphics.Shape,
    val round16: androidx.compose.ui.graphics.Shape,
    val round26: androidx.compose.ui.graphics.Shape,
    val round12: androidx.compose.ui.graphics.Shape,
    val round10: androidx.compose.ui.graphics.Shape,
    val round8: androidx.compose.ui.graphics.Shape,
    val round4: androidx.compose.ui.graphics.Shape,
    val round2: androidx.compose.ui.graphics.Shape,
    val topRound16: androidx.compose.ui.graphics.Shape,
)
