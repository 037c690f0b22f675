/*
 * Builds a 24 by 24 dp outlined vector on the first read of the Banknote property and returns that
 * same instance afterwards. The private icon field is the cache that the getter checks before it
 * runs the builder. The single path fills with the even-odd rule, so each nested closed subpath
 * flips between ink and hole.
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

/**
 * File-private in Kotlin, so each icon file keeps its own cache under this same name.
 */
private var icon: ImageVector? = null

public val IconsOutlinedSet.Banknote: ImageVector
  get() {
    if (icon != null) {
      return icon!!
    }
    icon = ImageVector.Builder(
      name = "Banknote",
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
          moveTo(23.0f, 5.0f)
          verticalLineTo(19.0f)
          horizontalLineTo(1.0f)
          verticalLineTo(5.0f)
          horizontalLineTo(23.0f)
          close()
          // This rectangle is inset 2 units inside the outer 1..23 by 5..19 rectangle, so even-odd
          // makes it a hole and leaves a 2-unit frame.
          moveTo(21.0f, 7.0f)
          horizontalLineTo(3.0f)
          verticalLineTo(17.0f)
          horizontalLineTo(21.0f)
          verticalLineTo(7.0f)
          close()
          moveTo(12.0f, 9.0f)
          // Four cubic curves approximate a circle of radius 3 about (12, 12); the control offset
          // 1.6569 is 3 times 0.5523. Because it sits inside the hole it fills again, and the
          // radius 1 circle below cuts it into a ring.
          curveTo(13.6569f, 9.0f, 15.0f, 10.3431f, 15.0f, 12.0f)
          curveTo(15.0f, 13.6569f, 13.6569f, 15.0f, 12.0f, 15.0f)
          curveTo(10.3431f, 15.0f, 9.0f, 13.6569f, 9.0f, 12.0f)
          curveTo(9.0f, 10.3431f, 10.3431f, 9.0f, 12.0f, 9.0f)
          close()
          moveTo(12.0f, 11.0f)
          curveTo(11.4477f, 11.0f, 11.0f, 11.4477f, 11.0f, 12.0f)
          curveTo(11.0f, 12.5523f, 11.4477f, 13.0f, 12.0f, 13.0f)
          curveTo(12.5523f, 13.0f, 13.0f, 12.5523f, 13.0f, 12.0f)
          curveTo(13.0f, 11.4477f, 12.5523f, 11.0f, 12.0f, 11.0f)
          close()
          moveTo(19.0f, 11.0f)
          verticalLineTo(13.0f)
          horizontalLineTo(17.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(19.0f)
          close()
          moveTo(7.0f, 11.0f)
          verticalLineTo(13.0f)
          horizontalLineTo(5.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(7.0f)
          close()
        }
      }
    }.build()
    return icon!!
  }
