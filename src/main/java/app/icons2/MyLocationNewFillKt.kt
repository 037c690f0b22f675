/*
 * Lazily builds a filled location-target glyph as an ImageVector, cached in a private var that
 * later reads of the IconsOutlinedSet extension reuse. One EvenOdd path holds three nested
 * subpaths centred on (12, 12). The first is a ring of outer radius 8 with four arms 2 units wide
 * that reach the viewport edges at 2 and 22. The second is a circle of radius 6 and the third a
 * circle of radius 3. Because EvenOdd alternates the fill at each nested boundary, the radius 6
 * circle opens up the inside of the ring, and the radius 3 circle is filled again as a solid
 * centre dot.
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

private var myLocationNewFillIcon: ImageVector? = null

public val IconsOutlinedSet.MyLocationNewFill: ImageVector
  get() {
    // After the first build, every read returns this same instance instead of rebuilding the path.
    if (myLocationNewFillIcon != null) {
      return myLocationNewFillIcon!!
    }
    myLocationNewFillIcon = Builder(name = "MyLocationNewFill", defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      group(name = "", rotate = 0.0f, pivotX = 0.0f, pivotY = 0.0f, scaleX = 1.0f,
          scaleY = 1.0f, translationX = 0.0f, translationY = 0.0f, clipPathData = EmptyPath
      ) {
        path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Companion.Butt, strokeLineJoin =
                StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                PathFillType.Companion.EvenOdd) {
          // Each arm meets the ring where the line x = 13 crosses the radius 8 circle, at y = 12 −
          // √(64 − 1) ≈ 4.063, which matches the 4.062 used here. The same offset repeats on all
          // four sides.
          moveTo(13.0f, 2.0f)
          lineTo(13.001f, 4.062f)
          curveTo(14.7632f, 4.2848f, 16.4013f, 5.0874f, 17.6572f, 6.3435f)
          curveTo(18.9131f, 7.5996f, 19.7155f, 9.2378f, 19.938f, 11.0f)
          horizontalLineTo(22.0f)
          verticalLineTo(13.0f)
          lineTo(19.938f, 13.001f)
          curveTo(19.7153f, 14.7631f, 18.9128f, 16.401f, 17.6569f, 17.6569f)
          curveTo(16.401f, 18.9128f, 14.7631f, 19.7153f, 13.001f, 19.938f)
          lineTo(13.0f, 22.0f)
          horizontalLineTo(11.0f)
          verticalLineTo(19.938f)
          curveTo(9.2378f, 19.7155f, 7.5996f, 18.9131f, 6.3435f, 17.6572f)
          curveTo(5.0874f, 16.4013f, 4.2848f, 14.7632f, 4.062f, 13.001f)
          lineTo(2.0f, 13.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(4.062f)
          curveTo(4.2846f, 9.2376f, 5.0871f, 7.5993f, 6.3432f, 6.3432f)
          curveTo(7.5993f, 5.0871f, 9.2376f, 4.2846f, 11.0f, 4.062f)
          verticalLineTo(2.0f)
          horizontalLineTo(13.0f)
          close()
          // Each circle is made of eight cubic curves of 45 degrees each. The first curve ends at
          // 12 − 6·cos45° ≈ 7.7574 on both axes.
          moveTo(12.0f, 6.0f)
          curveTo(10.4087f, 6.0f, 8.8826f, 6.6321f, 7.7574f, 7.7574f)
          curveTo(6.6321f, 8.8826f, 6.0f, 10.4087f, 6.0f, 12.0f)
          curveTo(6.0f, 13.5913f, 6.6321f, 15.1174f, 7.7574f, 16.2426f)
          curveTo(8.8826f, 17.3679f, 10.4087f, 18.0f, 12.0f, 18.0f)
          curveTo(13.5913f, 18.0f, 15.1174f, 17.3679f, 16.2426f, 16.2426f)
          curveTo(17.3679f, 15.1174f, 18.0f, 13.5913f, 18.0f, 12.0f)
          curveTo(18.0f, 10.4087f, 17.3679f, 8.8826f, 16.2426f, 7.7574f)
          curveTo(15.1174f, 6.6321f, 13.5913f, 6.0f, 12.0f, 6.0f)
          close()
          // The radius 3 dot uses the same eight-curve construction, so its 45-degree points lie
          // at 12 − 3·cos45° ≈ 9.8787.
          moveTo(12.0f, 9.0f)
          curveTo(12.7956f, 9.0f, 13.5587f, 9.3161f, 14.1213f, 9.8787f)
          curveTo(14.6839f, 10.4413f, 15.0f, 11.2044f, 15.0f, 12.0f)
          curveTo(15.0f, 12.7956f, 14.6839f, 13.5587f, 14.1213f, 14.1213f)
          curveTo(13.5587f, 14.6839f, 12.7956f, 15.0f, 12.0f, 15.0f)
          curveTo(11.2044f, 15.0f, 10.4413f, 14.6839f, 9.8787f, 14.1213f)
          curveTo(9.3161f, 13.5587f, 9.0f, 12.7956f, 9.0f, 12.0f)
          curveTo(9.0f, 11.2044f, 9.3161f, 10.4413f, 9.8787f, 9.8787f)
          curveTo(10.4413f, 9.3161f, 11.2044f, 9.0f, 12.0f, 9.0f)
          close()
        }
      }
    }.build()

    // The !! asserts the value just assigned, because the mutable top-level var cannot be
    // smart-cast.
    return myLocationNewFillIcon!!
  }
