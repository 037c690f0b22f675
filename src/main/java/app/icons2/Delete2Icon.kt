/*
 * Lazily builds the Delete 2 outlined vector. The getter returns the cached private icon when it
 * is set; otherwise it runs the ImageVector builder once, then stores and returns the result. The
 * geometry is one black even-odd path in a 24-unit viewport drawn at 24 dp by default, so one unit
 * is one dp. The first subpath is the outer silhouette, and the later subpaths sit inside it and
 * alternate between hole and ink by nesting depth.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var icon: ImageVector? = null

public val IconsOutlinedSet.Delete2: ImageVector
  get() {
    if (icon != null) {
      return icon!!
    }
    icon = ImageVector.Builder(
      name = "Delete 2",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      group {
        // Stroke is null, so the stroke width, cap, join and miter values have no visible effect
        // and only the fill draws.
        path(
          fill = SolidColor(Color(0xFF000000)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          moveTo(14.0f, 3.0f)
          // Each corner is rounded with radius 2 by a pair of curves followed by a short line, for
          // example from (14, 3) around to (16, 5).
          curveTo(14.5046f, 2.9998f, 14.9906f, 3.1904f, 15.3605f, 3.5335f)
          curveTo(15.7305f, 3.8766f, 15.9572f, 4.3468f, 15.995f, 4.85f)
          lineTo(16.0f, 5.0f)
          verticalLineTo(7.0f)
          horizontalLineTo(21.0f)
          verticalLineTo(9.0f)
          horizontalLineTo(19.0f)
          verticalLineTo(19.0f)
          curveTo(19.0002f, 19.5046f, 18.8096f, 19.9906f, 18.4665f, 20.3605f)
          curveTo(18.1234f, 20.7305f, 17.6532f, 20.9572f, 17.15f, 20.995f)
          lineTo(17.0f, 21.0f)
          horizontalLineTo(7.0f)
          curveTo(6.4954f, 21.0002f, 6.0094f, 20.8096f, 5.6395f, 20.4665f)
          curveTo(5.2695f, 20.1234f, 5.0428f, 19.6532f, 5.005f, 19.15f)
          lineTo(5.0f, 19.0f)
          verticalLineTo(9.0f)
          horizontalLineTo(3.0f)
          verticalLineTo(7.0f)
          horizontalLineTo(8.0f)
          verticalLineTo(5.0f)
          curveTo(7.9998f, 4.4954f, 8.1904f, 4.0094f, 8.5335f, 3.6395f)
          curveTo(8.8766f, 3.2695f, 9.3469f, 3.0428f, 9.85f, 3.005f)
          lineTo(10.0f, 3.0f)
          horizontalLineTo(14.0f)
          close()
          // The body interior spans 7..17 by 9..19; nested once, it becomes a hole and leaves
          // 2-unit walls.
          moveTo(17.0f, 9.0f)
          horizontalLineTo(7.0f)
          verticalLineTo(19.0f)
          horizontalLineTo(17.0f)
          verticalLineTo(9.0f)
          close()
          // The two 2-unit-wide bars inside that hole are nested twice, so they fill again.
          moveTo(11.0f, 11.0f)
          verticalLineTo(17.0f)
          horizontalLineTo(9.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(11.0f)
          close()
          moveTo(15.0f, 11.0f)
          verticalLineTo(17.0f)
          horizontalLineTo(13.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(15.0f)
          close()
          // The 10..14 by 5..7 gap under the top tab lies only inside the outline, so it is cut
          // out.
          moveTo(14.0f, 5.0f)
          horizontalLineTo(10.0f)
          verticalLineTo(7.0f)
          horizontalLineTo(14.0f)
          verticalLineTo(5.0f)
          close()
        }
      }
    }.build()
    return icon!!
  }
