/*
 * Defines the Material shape set for the pack theme, plus extra named shapes read through Shapes
 * extension properties.
 */
package app.pack

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

val PackShapes: Shapes =
    Shapes(small = RoundedCornerShape(4.dp), medium = RoundedCornerShape(8.dp), large = RoundedCornerShape(16.dp))

val Shapes.roundedButtonShape: Shape get() = RoundedCornerShape(12.dp)
/**
 * The integer is a percent, so each corner radius is half the smaller side, giving a pill or a
 * circle.
 */
val Shapes.fab: Shape get() = RoundedCornerShape(50)
val Shapes.bottomSheet: Shape get() = RoundedCornerShape(
    topStart = 20.dp,
    topEnd = 20.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)
val Shapes.smallButton: Shape get() = RoundedCornerShape(size = 8.dp)
val Shapes.largeButton: Shape get() = RoundedCornerShape(size = 24.dp)
