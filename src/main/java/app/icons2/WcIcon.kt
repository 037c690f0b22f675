/*
 * Supplies the WcF outlined vector through a lazily filled, file-private cache. The first read
 * builds it with ImageVector.Builder, and later reads return the stored instance. The group has
 * default arguments, so it adds no transform. It holds one black even-odd path of three subpaths:
 * an outer outline, a small square beside it, and a hole inside the outline.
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

public val IconsOutlinedSet.WcF: ImageVector
  get() {
    if (icon != null) {
      return icon!!
    }
    icon = ImageVector.Builder(
      name = "WcF",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      group {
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
          // The outer outline starts with a 2-unit-wide post at x 15.3..17.3 from y 2 to 4. It
          // ends in a base strip at y 20..22 that spans x 7.3..21.
          moveTo(17.2992f, 2.0000f)
          lineTo(17.2990f, 4.0000f)
          horizontalLineTo(19.0564f)
          lineTo(19.0560f, 20.0000f)
          horizontalLineTo(20.9969f)
          verticalLineTo(22.0000f)
          horizontalLineTo(7.2992f)
          verticalLineTo(20.0000f)
          horizontalLineTo(11.4670f)
          lineTo(11.4673f, 18.9797f)
          curveTo(11.4673f, 17.9253f, 10.6514f, 17.0615f, 9.6166f, 16.9851f)
          lineTo(9.4673f, 16.9797f)
          horizontalLineTo(8.2337f)
          curveTo(5.3432f, 16.9797f, 3.0f, 14.6365f, 3.0f, 11.7460f)
          verticalLineTo(9.5f)
          horizontalLineTo(12.4672f)
          lineTo(12.4673f, 7.0f)
          curveTo(12.4673f, 5.4023f, 13.7162f, 4.0963f, 15.2910f, 4.0051f)
          lineTo(15.2990f, 4.0050f)
          lineTo(15.2992f, 2.0f)
          horizontalLineTo(17.2992f)
          close()
          // A separate 2 by 2 square at 4.3..6.3, 20..22; it lies outside the outline, so it fills
          // at depth one.
          moveTo(6.2992f, 20.0000f)
          verticalLineTo(22.0000f)
          horizontalLineTo(4.2992f)
          verticalLineTo(20.0000f)
          horizontalLineTo(6.2992f)
          close()
          // The interior cutout keeps the outline's 2-unit inset, for example the outer edge at x
          // 19.06 and this edge at x 17.06, so even-odd leaves walls 2 units thick.
          moveTo(17.0562f, 6.0f)
          horizontalLineTo(15.4673f)
          curveTo(14.9150f, 6.0f, 14.4673f, 6.4477f, 14.4673f, 7.0f)
          verticalLineTo(11.5f)
          horizontalLineTo(4.9992f)
          lineTo(5.0f, 11.7460f)
          curveTo(5.0f, 13.4703f, 6.3496f, 14.8794f, 8.0501f, 14.9745f)
          lineTo(8.2337f, 14.9797f)
          horizontalLineTo(9.4673f)
          curveTo(11.6764f, 14.9797f, 13.4673f, 16.7705f, 13.4673f, 18.9797f)
          lineTo(13.4672f, 20.0f)
          horizontalLineTo(17.0562f)
          verticalLineTo(6.0f)
          close()
        }
      }
    }.build()
    return icon!!
  }
