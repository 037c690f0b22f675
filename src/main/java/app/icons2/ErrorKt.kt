/*
 * Lazily builds an outlined error glyph as an ImageVector in a 24 by 24 viewport. The glyph is a
 * vertical bar 2 units wide from y 6 to 14, plus a 2 by 2 square from y 16 to 18, both spanning x
 * 11 to 13. Once the private var is set, the getter returns that cached instance.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var errorIcon: ImageVector? = null

public val IconsOutlinedSet.Error: ImageVector
  get() {
    if (errorIcon != null) {
      return errorIcon!!
    }
    errorIcon = Builder(name = "Error", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The path is added straight to the builder with no group. The two rectangles do not
      // overlap, so the NonZero rule simply fills both of them.
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Companion.Butt, strokeLineJoin =
              StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.Companion.NonZero) {
        moveTo(11.0f, 16.0f)
        horizontalLineTo(13.0f)
        verticalLineTo(18.0f)
        horizontalLineTo(11.0f)
        verticalLineTo(16.0f)
        close()
        moveTo(11.0f, 6.0f)
        horizontalLineTo(13.0f)
        verticalLineTo(14.0f)
        horizontalLineTo(11.0f)
        verticalLineTo(6.0f)
        close()
      }
    }.build()

    // The !! asserts the value just assigned, because Kotlin cannot smart-cast the mutable
    // top-level var.
    return errorIcon!!
  }
