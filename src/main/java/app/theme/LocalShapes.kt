/*
 * Supplies default corner shapes to composables through a static composition local.
 */
package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The factory runs only when no provider sits above the reader; the Int argument 50 is a percent,
 * so each corner spans half the shorter side.
 */
val LocalShapes = staticCompositionLocalOf { Shape(
    pill = RoundedCornerShape(50),
    circle = CircleShape,
    round20 = RoundedCornerShape(20.dp),
    round16 = RoundedCornerShape(16.dp),
    round26 = RoundedCornerShape(26.dp),
    round12 = RoundedCornerShape(12.dp),
    round10 = RoundedCornerShape(10.dp),
    round8 = RoundedCornerShape(8.dp),
    round4 = RoundedCornerShape(4.dp),
    round2 = RoundedCornerShape(2.dp),
    // only the top corners are rounded
    topRound16 = RoundedCornerShape(16.dp, 16.dp),
) }
