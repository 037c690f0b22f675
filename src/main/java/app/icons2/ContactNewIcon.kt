/*
 * Builds the ContacNew vector on first access and returns the cached instance afterwards. One
 * even-odd path holds four subpaths on a 24 by 24 grid: a rounded frame with three tabs on its
 * left edge, an inner rectangle whose bottom rises into a head-and-shoulders shape, a smaller
 * shoulder shape and a circle. Under even-odd fill each nesting level flips between painted and
 * empty. So the nesting of these outlines, not their direction, decides what is drawn.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var cache: ImageVector? = null

val IconsOutlinedSet.ContacNew: ImageVector
	get() {
		if (cache != null) return cache!!
		cache = ImageVector.Builder(
			name = "ContacNew",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			group(
				name = "",
				rotate = 0.0f,
				pivotX = 0.0f,
				pivotY = 0.0f,
				scaleX = 1.0f,
				scaleY = 1.0f,
				translationX = 0.0f,
				translationY = 0.0f,
				clipPathData = EmptyPath,
			) {
				path(
					fill = SolidColor(Color(0xFF000000)),
					stroke = null,
					strokeLineWidth = 0.0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f,
					pathFillType = PathFillType.EvenOdd
				) {
					// The outer frame is a 20 by 20 square from 2 to 22 with corners of radius 2,
					// traced clockwise on screen from the top right.
					moveTo(20.0f, 2.0f)
					curveTo(20.5046f, 1.9998f, 20.9906f, 2.1904f, 21.3605f, 2.5335f)
					curveTo(21.7305f, 2.8766f, 21.9572f, 3.3468f, 21.995f, 3.85f)
					lineTo(22.0f, 4.0f)
					verticalLineTo(20.0f)
					curveTo(22.0002f, 20.5046f, 21.8096f, 20.9906f, 21.4665f, 21.3605f)
					curveTo(21.1234f, 21.7305f, 20.6532f, 21.9572f, 20.15f, 21.995f)
					lineTo(20.0f, 22.0f)
					horizontalLineTo(4.0f)
					curveTo(3.4954f, 22.0002f, 3.0094f, 21.8096f, 2.6395f, 21.4665f)
					curveTo(2.2695f, 21.1234f, 2.0428f, 20.6532f, 2.005f, 20.15f)
					lineTo(2.0f, 20.0f)
					verticalLineTo(19.0f)
					// Each tab sticks out 1 unit past the frame's left edge and has a half-round
					// end. The 0.2929 and 0.7071 points lie at 45 degrees on a radius-1 arc
					// centred at (1, 18). The tabs are 2 tall: y 17 to 19, 11 to 13 and 5 to 7.
					horizontalLineTo(1.0f)
					curveTo(0.7348f, 19.0f, 0.4804f, 18.8946f, 0.2929f, 18.7071f)
					curveTo(0.1054f, 18.5196f, 0.0f, 18.2652f, 0.0f, 18.0f)
					curveTo(0.0f, 17.7348f, 0.1054f, 17.4804f, 0.2929f, 17.2929f)
					curveTo(0.4804f, 17.1054f, 0.7348f, 17.0f, 1.0f, 17.0f)
					horizontalLineTo(2.0f)
					verticalLineTo(13.0f)
					horizontalLineTo(1.0f)
					curveTo(0.7348f, 13.0f, 0.4804f, 12.8946f, 0.2929f, 12.7071f)
					curveTo(0.1054f, 12.5196f, 0.0f, 12.2652f, 0.0f, 12.0f)
					curveTo(0.0f, 11.7348f, 0.1054f, 11.4804f, 0.2929f, 11.2929f)
					curveTo(0.4804f, 11.1054f, 0.7348f, 11.0f, 1.0f, 11.0f)
					horizontalLineTo(2.0f)
					verticalLineTo(7.0f)
					horizontalLineTo(1.0f)
					curveTo(0.7348f, 7.0f, 0.4804f, 6.8946f, 0.2929f, 6.7071f)
					curveTo(0.1054f, 6.5196f, 0.0f, 6.2652f, 0.0f, 6.0f)
					curveTo(0.0f, 5.7348f, 0.1054f, 5.4804f, 0.2929f, 5.2929f)
					curveTo(0.4804f, 5.1054f, 0.7348f, 5.0f, 1.0f, 5.0f)
					horizontalLineTo(2.0f)
					verticalLineTo(4.0f)
					curveTo(1.9998f, 3.4954f, 2.1904f, 3.0094f, 2.5335f, 2.6395f)
					curveTo(2.8766f, 2.2695f, 3.3468f, 2.0428f, 3.85f, 2.005f)
					lineTo(4.0f, 2.0f)
					horizontalLineTo(20.0f)
					close()
					// The inner rectangle sits 2 units inside the frame, so only a 2-unit border
					// between the two stays painted.
					moveTo(20.0f, 4.0f)
					horizontalLineTo(4.0f)
					verticalLineTo(20.0f)
					// The bottom does not close along y 20. It rises from x 4.062 to a head of
					// about radius 4 around (12, 11) and comes back down to x 19.939. The
					// silhouette under this curve lies outside the subpath, so it stays painted
					// like the frame.
					horizontalLineTo(4.062f)
					curveTo(4.2394f, 18.5952f, 4.7861f, 17.2626f, 5.6463f, 16.138f)
					curveTo(6.5066f, 15.0133f, 7.6496f, 14.1369f, 8.959f, 13.598f)
					curveTo(8.4624f, 13.0168f, 8.1427f, 12.3055f, 8.0378f, 11.5482f)
					curveTo(7.9329f, 10.791f, 8.0473f, 10.0196f, 8.3672f, 9.3253f)
					curveTo(8.6872f, 8.631f, 9.1994f, 8.0429f, 9.8432f, 7.6307f)
					curveTo(10.4871f, 7.2185f, 11.2355f, 6.9995f, 12.0f, 6.9995f)
					curveTo(12.7645f, 6.9995f, 13.5129f, 7.2185f, 14.1568f, 7.6307f)
					curveTo(14.8006f, 8.0429f, 15.3128f, 8.631f, 15.6328f, 9.3253f)
					curveTo(15.9527f, 10.0196f, 16.0671f, 10.791f, 15.9622f, 11.5482f)
					curveTo(15.8573f, 12.3055f, 15.5376f, 13.0168f, 15.041f, 13.598f)
					curveTo(16.3504f, 14.1369f, 17.4936f, 15.0134f, 18.354f, 16.138f)
					curveTo(19.2144f, 17.2626f, 19.7613f, 18.5952f, 19.939f, 20.0f)
					horizontalLineTo(20.0f)
					verticalLineTo(4.0f)
					close()
					// This shoulder shape runs from (12, 15) down to y 20, between x 6.083 and
					// 17.917. It lies inside the painted silhouette, so even-odd clears it and
					// leaves a band of outline.
					moveTo(12.0f, 15.0f)
					curveTo(10.582f, 15.0002f, 9.2099f, 15.5024f, 8.1269f, 16.4176f)
					curveTo(7.0438f, 17.3328f, 6.3197f, 18.6019f, 6.083f, 20.0f)
					horizontalLineTo(17.917f)
					curveTo(17.6803f, 18.6019f, 16.9562f, 17.3328f, 15.8732f, 16.4176f)
					curveTo(14.7901f, 15.5024f, 13.418f, 15.0002f, 12.0f, 15.0f)
					close()
					// This circle of radius 2 around (12, 11) is cleared out of the head in the
					// same way.
					moveTo(12.0f, 9.0f)
					curveTo(11.4696f, 9.0f, 10.9609f, 9.2107f, 10.5858f, 9.5858f)
					curveTo(10.2107f, 9.9609f, 10.0f, 10.4696f, 10.0f, 11.0f)
					curveTo(10.0f, 11.5304f, 10.2107f, 12.0391f, 10.5858f, 12.4142f)
					curveTo(10.9609f, 12.7893f, 11.4696f, 13.0f, 12.0f, 13.0f)
					curveTo(12.5304f, 13.0f, 13.0391f, 12.7893f, 13.4142f, 12.4142f)
					curveTo(13.7893f, 12.0391f, 14.0f, 11.5304f, 14.0f, 11.0f)
					curveTo(14.0f, 10.4696f, 13.7893f, 9.9609f, 13.4142f, 9.5858f)
					curveTo(13.0391f, 9.2107f, 12.5304f, 9.0f, 12.0f, 9.0f)
					close()
				}
			}
		}.build()

		return cache!!
	}
