/*
 * Builds a microphone icon the first time voice is read, and caches it in a file-private field.
 * One EvenOdd path has three subpaths: a U-shaped stand with a stem, the capsule's outer outline
 * and its inner outline. EvenOdd makes the inner outline a hole whatever its direction, leaving a
 * capsule wall 2 units thick.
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

private var cached: ImageVector? = null

val IconsOutlinedSet.voice: ImageVector
	get() {
		if (cached != null) {
			return cached!!
		}
		cached =
			ImageVector
				.Builder(name = "Voice", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24f, viewportHeight = 24f)
				.apply {
					path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
						// Stand: an inner arc of radius 6 around (12, 11) runs from (6, 11) to
						// (18, 11), and an outer arc of radius 8 returns to (4, 11). The two arcs
						// are joined by a stem 2 units wide that ends at y 22.
						moveTo(6.0f, 11.0f)
						curveTo(5.998400000000001f, 12.5729f, 6.6145f, 14.0834f, 7.7157f, 15.2065f)
						curveTo(8.816799999999999f, 16.3297f, 10.3149f, 16.9755f, 11.8875f, 17.005f)
						curveTo(13.4601f, 17.0345f, 14.9813f, 16.4453f, 16.1238f, 15.3643f)
						curveTo(17.2663f, 14.2832f, 17.9386f, 12.7968f, 17.996f, 11.225f)
						lineTo(18.0f, 11.0f)
						horizontalLineTo(20.0f)
						curveTo(20.0f, 12.9485f, 19.289f, 14.83f, 18.0004f, 16.2914f)
						curveTo(16.7118f, 17.7529f, 14.9341f, 18.694f, 13.001f, 18.938f)
						lineTo(13.0f, 22.0f)
						horizontalLineTo(11.0f)
						verticalLineTo(18.938f)
						curveTo(9.109300000000001f, 18.6994f, 7.365899999999999f, 17.7938f, 6.0834f, 16.3843f)
						curveTo(4.8009f, 14.9747f, 4.0635f, 13.1537f, 4.004f, 11.249f)
						lineTo(4.0f, 11.0f)
						horizontalLineTo(6.0f)
						close()
						// Capsule outer outline: a half-circle top of radius 4 centred on (12, 4),
						// straight sides at x 8 and 16 down to y 11, and a round bottom reaching
						// about y 15.
						moveTo(12.0f, 0.0f)
						curveTo(13.0262f, -0.0f, 14.0132f, 0.3944f, 14.7568f, 1.1017f)
						curveTo(15.5004f, 1.809f, 15.9437f, 2.775f, 15.995f, 3.8f)
						lineTo(16.0f, 4.0f)
						verticalLineTo(11.0f)
						curveTo(16.0f, 12.0436f, 15.5922f, 13.0458f, 14.8636f, 13.7929f)
						curveTo(14.135f, 14.54f, 13.1433f, 14.9727f, 12.1f, 14.9988f)
						curveTo(11.0568f, 15.0249f, 10.0447f, 14.6423f, 9.2796f, 13.9326f)
						curveTo(8.514600000000001f, 13.2228f, 8.0572f, 12.2422f, 8.005f, 11.2f)
						lineTo(8.0f, 11.0f)
						verticalLineTo(4.0f)
						curveTo(8.0f, 2.9391f, 8.4214f, 1.9217f, 9.1716f, 1.1716f)
						curveTo(9.921699999999998f, 0.4214f, 10.9391f, 0.0f, 12.0f, 0.0f)
						close()
						// Inner outline of radius 2 around (12, 4) and (12, 11), spanning x 10 to
						// 14. It does not touch the stand, which lies outside radius 6 of (12,
						// 11), while the whole capsule stays within radius 4.
						moveTo(12.0f, 2.0f)
						curveTo(11.4954f, 1.9998f, 11.0094f, 2.1904f, 10.6395f, 2.5335f)
						curveTo(10.2695f, 2.8766f, 10.0428f, 3.3468f, 10.0050f, 3.85000f)
						lineTo(10.0f, 4.0f)
						verticalLineTo(11.0f)
						curveTo(9.9977f, 11.519f, 10.1972f, 12.0185f, 10.5564f, 12.3932f)
						curveTo(10.9156f, 12.7678f, 11.4063f, 12.9881f, 11.9249f, 13.0075f)
						curveTo(12.4436f, 13.027f, 12.9494f, 12.8441f, 13.3357f, 12.4975f)
						curveTo(13.722f, 12.1509f, 13.9584f, 11.6677f, 13.995f, 11.15f)
						lineTo(14.0f, 11.0f)
						verticalLineTo(4.0f)
						curveTo(14.0f, 3.4696f, 13.7893f, 2.9609f, 13.4142f, 2.5858f)
						curveTo(13.0391f, 2.2107f, 12.5304f, 2.0f, 12.0f, 2.0f)
						close()
					}
				}.build()
		return cached!!
	}
