/*
 * Measures the content under constraints built one axis at a time, with the fraction applied only
 * to bounded axes that the direction includes. It then lays the content out at its measured size
 * at the origin. Equality and hash use only direction and fraction.
 */
package app.ui.layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Sizes the content to [fraction] of the incoming maximum constraints along [direction];
 * unbounded or excluded axes keep the incoming constraints.
 */
internal class FractionalSizeModifier(
    val direction: Direction,
    val fraction: Float,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val targetHeight: Int
        val targetWidth: Int
        // Width passes through when unbounded or when only the vertical axis is sized. These two
        // values go into Constraints as min and max width.
        if (!constraints.hasBoundedWidth || direction == Direction.Vertical) {
            targetWidth = constraints.minWidth
            targetHeight = constraints.maxWidth
        } else {
            // Example: maxWidth 400 and fraction 0.5 give 200, used as both min and max. The
            // coerce keeps the result within the incoming range, so a minWidth of 250 gives 250.
            val width = (constraints.maxWidth * fraction)
                .roundToInt()
                .coerceIn(constraints.minWidth, constraints.maxWidth)
            targetWidth = width
            targetHeight = width
        }

        val minWidth: Int
        val maxWidth: Int

        // The same rule for height. These two values go into Constraints as min and max height.
        if (!constraints.hasBoundedHeight || direction == Direction.Horizontal) {
            minWidth = constraints.minHeight
            maxWidth = constraints.maxHeight
        } else {
            val height = (constraints.maxHeight * fraction)
                .roundToInt()
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            minWidth = height
            maxWidth = height
        }

        // Constraints takes minWidth, maxWidth, minHeight and maxHeight in that order, so the four
        // locals map by position.
        val placeable = measurable.measure(
            Constraints(targetWidth, targetHeight, minWidth, maxWidth)
        )
        // The reported size is the child's measured size, which equal min and max constraints pin
        // on each fractioned axis.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Inspector info takes no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? FractionalSizeModifier ?: return false
        return direction == otherModifier.direction && fraction == otherModifier.fraction
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + fraction.hashCode()
        return result
    }
}
