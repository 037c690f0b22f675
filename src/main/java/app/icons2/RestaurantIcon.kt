/*
 * Returns the Restaurant outlined vector, building it on first access and keeping it in the file's
 * private icon field for every later read. The one black path uses even-odd filling across four
 * subpaths. The outer silhouette and its inner cutout leave a 2-unit shell, and a curved stripe
 * inside the cutout fills again. A separate 2..22 by 18.5..20.5 bar lies outside every other
 * subpath, so it fills at depth one.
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

public val IconsOutlinedSet.Restaurant: ImageVector
  get() {
    if (icon != null) {
      return icon!!
    }
    icon = ImageVector.Builder(
      name = "Restaurant",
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
          // The outer shape is a 9.98..13.99 by 3.5..5.5 tab and a narrow neck down to about y
          // 6.55. Below that, a curved top sweeps down to a flat base at y 17.45.
          moveTo(13.9865f, 3.5f)
          verticalLineTo(5.5f)
          horizontalLineTo(12.9845f)
          lineTo(12.9855f, 6.5550f)
          curveTo(17.4063f, 7.0432f, 20.8636f, 10.7227f, 20.9945f, 15.2346f)
          lineTo(20.9983f, 15.5f)
          verticalLineTo(17.4544f)
          horizontalLineTo(2.9679f)
          verticalLineTo(15.5f)
          curveTo(2.9679f, 10.8673f, 6.4740f, 7.0522f, 10.9817f, 6.5549f)
          lineTo(10.9812f, 5.5f)
          horizontalLineTo(9.9797f)
          verticalLineTo(3.5f)
          horizontalLineTo(13.9865f)
          close()
          // The inner cutout stops at y 15.45, so a strip about 2 units tall along the base stays
          // filled.
          moveTo(11.9831f, 8.5f)
          curveTo(8.1912f, 8.5f, 5.1024f, 11.5048f, 4.9753f, 15.2593f)
          lineTo(4.9712f, 15.4540f)
          horizontalLineTo(18.9929f)
          lineTo(18.9909f, 15.2593f)
          curveTo(18.8665f, 11.5847f, 15.9050f, 8.6282f, 12.2241f, 8.5041f)
          lineTo(11.9831f, 8.5f)
          close()
          moveTo(12.0830f, 9.8000f)
          curveTo(14.1866f, 9.8000f, 16.0573f, 11.1108f, 16.7807f, 13.0660f)
          lineTo(16.8538f, 13.2780f)
          lineTo(17.0297f, 13.8276f)
          lineTo(15.1214f, 14.4364f)
          lineTo(14.9455f, 13.8868f)
          curveTo(14.5665f, 12.7029f, 13.4988f, 11.8813f, 12.2687f, 11.8057f)
          lineTo(12.0830f, 11.8000f)
          horizontalLineTo(11.5061f)
          verticalLineTo(9.8000f)
          horizontalLineTo(12.0830f)
          close()
          // This bar is not nested in anything, so even-odd fills it as solid ink.
          moveTo(2.0000f, 18.5f)
          horizontalLineTo(22.0000f)
          verticalLineTo(20.5f)
          horizontalLineTo(2.0000f)
          verticalLineTo(18.5f)
          close()
        }
      }
    }.build()
    return icon!!
  }
