/*
 * Builds a left-pointing chevron path inside the given size by scaling fixed coordinates; the
 * layout direction is not used.
 */
package app.animation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object ArrowPathBuilder : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, direction: LayoutDirection) {
        with(path) {
            // Points are fractions of a 707 by 1134 grid, so for an 8 by 12 size the tip (0, 567)
            // lands at x 0, y 6.
            moveTo(size.width * 566f / 707f, size.height * 0f / 1134f)
            lineTo(size.width * 707f / 707f, size.height * 141f / 1134f)
            lineTo(size.width * 282f / 707f, size.height * 567f / 1134f)
            lineTo(size.width * 707f / 707f, size.height * 991f / 1134f)
            lineTo(size.width * 566f / 707f, size.height * 1134f / 1134f)
            lineTo(size.width * 0f / 707f, size.height * 567f / 1134f)
        }
    }
}
