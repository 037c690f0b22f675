/*
 * Lazily builds a share glyph as an ImageVector and reuses it on later reads through the private
 * var. A single NonZero path traces one closed outline around three circular nodes. Two nodes have
 * radius 3 and are centred at (18, 5) and (6, 12); the third has radius 2.92 and is centred at
 * (18, 19). Two slanted bands join the left node to the two right nodes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var shareIcon: ImageVector? = null

public val IconsOutlinedSet.Share: ImageVector
  get() {
    if (shareIcon != null) {
      return shareIcon!!
    }
    shareIcon = Builder(name = "Share", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      group(name = "", rotate = 0.0f, pivotX = 0.0f, pivotY = 0.0f, scaleX = 1.0f,
          scaleY = 1.0f, translationX = 0.0f, translationY = 0.0f, clipPathData = EmptyPath
      ) {
        path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Companion.Butt, strokeLineJoin =
                StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.Companion.NonZero) {
          // The outline starts at the top of the lower node, at y = 19 − 2.92 = 16.08, and then
          // follows the upper edge of the lower band to the left node.
          moveTo(18.0f, 16.08f)
          curveTo(17.24f, 16.08f, 16.56f, 16.38f, 16.04f, 16.85f)
          lineTo(8.91f, 12.7f)
          // These two curves pass around the right side of the left node, whose rightmost point is
          // (9, 12).
          curveTo(8.96f, 12.47f, 9.0f, 12.24f, 9.0f, 12.0f)
          curveTo(9.0f, 11.76f, 8.96f, 11.53f, 8.91f, 11.3f)
          lineTo(15.96f, 7.19f)
          curveTo(16.5f, 7.69f, 17.21f, 8.0f, 18.0f, 8.0f)
          curveTo(19.66f, 8.0f, 21.0f, 6.66f, 21.0f, 5.0f)
          // The outline wraps around the upper node, going from (21, 5) via its top at (18, 2) to
          // its left side at (15, 5), before it comes back along the band's upper edge.
          curveTo(21.0f, 3.34f, 19.66f, 2.0f, 18.0f, 2.0f)
          curveTo(16.34f, 2.0f, 15.0f, 3.34f, 15.0f, 5.0f)
          curveTo(15.0f, 5.24f, 15.04f, 5.47f, 15.09f, 5.7f)
          lineTo(8.04f, 9.81f)
          curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
          curveTo(4.34f, 9.0f, 3.0f, 10.34f, 3.0f, 12.0f)
          curveTo(3.0f, 13.66f, 4.34f, 15.0f, 6.0f, 15.0f)
          curveTo(6.79f, 15.0f, 7.5f, 14.69f, 8.04f, 14.19f)
          lineTo(15.16f, 18.35f)
          curveTo(15.11f, 18.56f, 15.08f, 18.78f, 15.08f, 19.0f)
          curveTo(15.08f, 20.61f, 16.39f, 21.92f, 18.0f, 21.92f)
          curveTo(19.61f, 21.92f, 20.92f, 20.61f, 20.92f, 19.0f)
          curveTo(20.92f, 17.39f, 19.61f, 16.08f, 18.0f, 16.08f)
          close()
        }
      }
    }.build()

    // The !! asserts the value just assigned, because Kotlin cannot smart-cast the mutable
    // top-level var.
    return shareIcon!!
  }
