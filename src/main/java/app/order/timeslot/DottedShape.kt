/*
 * Shape whose outline is a vertical column of round dots running down the left edge of the bounds;
 * the width is ignored.
 */
package app.order.timeslot

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class DottedShape(
    val step: Dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val path = Path()
        val stepPx = with(density) { step.toPx() }
        // For example, height 100px and step 10px give 10 slots; dots go in slots 0, 2, 4, 6 and
        // 8.
        val count = (size.height / stepPx).roundToInt()

        // Stretches the slots evenly over the full height after rounding; for example, height
        // 105px and step 10px give 11 slots about 9.55px apart.
        val stepValue = size.height / count
        // Each dot keeps the unstretched step size, so stretched slots leave slightly wider gaps.
        val dotSize = Size(stepPx, stepPx)

        // Only every other slot gets a dot, leaving gaps between them
        repeat(count) { i ->
            if (i % 2 == 0) {
                val position = Offset(0f, i * stepValue)
                path.addOval(Rect(offset = position, size = dotSize))
            }
        }

        path.close()

        return Outline.Generic(path)
    }
}
