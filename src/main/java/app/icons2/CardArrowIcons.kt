/*
 * Builds a 24 by 24 dp vector from three filled paths and offers it two ways: as an ImageVector
 * extension on IconsOutlinedSet, and through a composable that draws it with Icon. The getter
 * builds the vector on its first call and returns that same stored instance afterwards. The
 * composable passes null as the content description, so Compose treats the icon as decorative.
 */
package app.icons2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Stays null until the first getCardArrowOut call and is never set back to null in this file.
 */
private var _CardArrowOutCache: ImageVector? = null

// The modifier parameter is forwarded to the icon.
@Composable
fun CardArrowOutIcon(modifier: Modifier = Modifier) = Icon(rememberVectorPainter(IconsOutlinedSet.INSTANCE.getCardArrowOut()), null, modifier)

fun IconsOutlinedSet.getCardArrowOut(): ImageVector {
  // Once the vector is built, later calls return here and never touch the builder.
  if (_CardArrowOutCache != null) return _CardArrowOutCache!!
  // The viewport equals the default size, so one path unit is one dp at default size.
  _CardArrowOutCache = Builder(name = "Card-arrowR", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth =
          24.0f, viewportHeight = 24.0f).apply {
    // <path d="M21.9945 5.8507C21.9182 4.8159 21.0544 4 20 4H4L3.8507 4.0055C2.8159 4.0818 2 4.9456 2 6V18L2.0055 18.1493C2.0818 19.1841 2.9456 20 4 20H12V18H4V11H20V13H22V6L21.9945 5.8507ZM4 6H20V9H4V6Z" fill="#000000" fill-rule="evenodd" />
    path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth =
            0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
      // Rounded outer outline; the walk back from (12,20) up to y 18, left to x 4, up to y 11 and
      // right to x 20 leaves the box x 4–20, y 11–18 and the corner x 12–22, y 13–20 unfilled, and
      // the third path's arrow lies in that corner.
      moveTo(21.9945f, 5.8507f)
      curveTo(21.9182f, 4.8159f, 21.0544f, 4.0f, 20.0f, 4.0f)
      horizontalLineTo(4.0f)
      lineTo(3.8507f, 4.0055f)
      curveTo(2.8159f, 4.0818f, 2.0f, 4.9456f, 2.0f, 6.0f)
      verticalLineTo(18.0f)
      lineTo(2.0055f, 18.1493f)
      curveTo(2.0818f, 19.1841f, 2.9456f, 20.0f, 4.0f, 20.0f)
      horizontalLineTo(12.0f)
      verticalLineTo(18.0f)
      horizontalLineTo(4.0f)
      verticalLineTo(11.0f)
      horizontalLineTo(20.0f)
      verticalLineTo(13.0f)
      horizontalLineTo(22.0f)
      verticalLineTo(6.0f)
      lineTo(21.9945f, 5.8507f)
      close()
      // This rectangle lies inside the filled top band (y 4–11), so even-odd fill cuts it out and
      // only y 4–6 and y 9–11 of the band stay filled.
      moveTo(4.0f, 6.0f)
      horizontalLineTo(20.0f)
      verticalLineTo(9.0f)
      horizontalLineTo(4.0f)
      verticalLineTo(6.0f)
      close()
    }
    // <path d="M10 15V13H6V15H10Z" fill="#000000" />
    path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth =
            0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
      // Separate bar x 6–10, y 13–15 inside the open box.
      moveTo(10.0f, 15.0f)
      verticalLineTo(13.0f)
      horizontalLineTo(6.0f)
      verticalLineTo(15.0f)
      horizontalLineTo(10.0f)
      close()
    }
    // <path d="M17.0503 14.8787L18.4645 13.4645L22 17L18.4645 20.5355L17.0503 19.1213L18.172 17.9995L13.9645 18V16L18.172 15.9995L17.0503 14.8787Z" fill="#000000" />
    path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth =
            0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
      // Arrow with a shaft at y 16–18 and a head whose edges run at 45 degrees to the tip (22,17):
      // from (18.4645,13.4645) both coordinates grow by 3.5355.
      moveTo(17.0503f, 14.8787f)
      lineTo(18.4645f, 13.4645f)
      lineTo(22.0f, 17.0f)
      lineTo(18.4645f, 20.5355f)
      lineTo(17.0503f, 19.1213f)
      lineTo(18.172f, 17.9995f)
      lineTo(13.9645f, 18.0f)
      verticalLineTo(16.0f)
      lineTo(18.172f, 15.9995f)
      lineTo(17.0503f, 14.8787f)
      close()
    }
  }.build()
  return _CardArrowOutCache!!
}
