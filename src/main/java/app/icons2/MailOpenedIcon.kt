/*
 * Caches and returns the Mail-opened outlined vector, and builds it with ImageVector.Builder only
 * while the private icon field is null. The path is added straight to the builder, with no
 * enclosing group. The even-odd path has three subpaths: the outline, an inner hole, and a band
 * drawn inside that hole.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var icon: ImageVector? = null

public val IconsOutlinedSet.MailOpened: ImageVector
  get() {
    if (icon != null) {
      return icon!!
    }
    icon = ImageVector.Builder(
      name = "Mail-opened",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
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
        moveTo(12.0074f, 1.9057f)
        lineTo(20.8128f, 5.8223f)
        // Each corner of the outline is a single cubic curve plus a short line; this one bends
        // from the slanted edge into the vertical side at x 22.
        curveTo(21.4867f, 6.1220f, 21.9368f, 6.7658f, 21.9939f, 7.4927f)
        lineTo(22.0f, 7.6497f)
        verticalLineTo(18.0f)
        curveTo(22.0f, 19.0543f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
        lineTo(20.0f, 20.0f)
        horizontalLineTo(4.0f)
        curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
        lineTo(2.0f, 18.0f)
        verticalLineTo(7.6501f)
        curveTo(2.0f, 6.9122f, 2.4057f, 6.2389f, 3.0472f, 5.8916f)
        lineTo(3.1883f, 5.8222f)
        lineTo(12.0074f, 1.9057f)
        close()
        moveTo(12.0060f, 4.0930f)
        lineTo(4.0f, 7.6501f)
        verticalLineTo(18.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(7.6497f)
        lineTo(12.0060f, 4.0930f)
        close()
        // The band runs from (5.61, 10.94) down to about (12, 14.12) and back up to (18.44,
        // 10.95); because it lies inside the hole it fills again.
        moveTo(17.5563f, 9.1506f)
        lineTo(18.4395f, 10.9450f)
        lineTo(11.9982f, 14.1155f)
        lineTo(5.6071f, 10.9435f)
        lineTo(6.4963f, 9.1521f)
        lineTo(12.0010f, 11.8840f)
        lineTo(17.5563f, 9.1506f)
        close()
      }
    }.build()
    return icon!!
  }
