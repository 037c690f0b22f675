/*
 * Traces a triangle with its tip at the top center and its base along the bottom edge of the given
 * size.
 */
package app.ui.common

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

internal object UpwardTrianglePath : (Path, Size, LayoutDirection) -> Unit {
    override operator fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection,
    ) = with(path) {
        // For a 16 by 8 size the points are (8,0), (16,8) and (0,8), and filling closes the last
        // edge back to the tip.
        moveTo(size.width / 2f, 0f)
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
    }
}
