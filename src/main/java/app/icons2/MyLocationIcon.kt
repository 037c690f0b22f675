/*
 * Supplies a 24 by 24 location-arrow icon as an extension property. The first read builds it from
 * one black path, caches it in the private field below and returns that instance on every later
 * read. The even-odd fill rule turns the second contour into a hole, so only the outline of the
 * arrow is painted.
 */
package app.icons2

import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var _MyLocation: ImageVector? = null

public val IconsOutlinedSet.MyLocation: ImageVector
	get() {
		if (_MyLocation != null) {
			return _MyLocation!!
		}
		_MyLocation = Builder(name = "MyLocation", defaultWidth = 24.0.dp, defaultHeight =
				24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			group {
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
						0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
						4.0f, pathFillType = EvenOdd) {
					// Outer contour: an arrow with rounded corners, pointing toward the upper
					// right.
					moveTo(4.1059f, 11.211f)
					lineTo(3.9609f, 11.291f)
					curveTo(2.4239f, 12.209f, 2.7949f, 14.599f, 4.6079f, 14.961f)
					lineTo(8.2999f, 15.7f)
					lineTo(9.0389f, 19.392f)
					curveTo(9.4119f, 21.26f, 11.9369f, 21.598f, 12.7889f, 19.894f)
					lineTo(18.7889f, 7.894f)
					curveTo(19.6489f, 6.175f, 17.8249f, 4.352f, 16.1059f, 5.211f)
					lineTo(4.1059f, 11.211f)
					close()
					// Inner contour: a sharp-cornered copy set inside the outer one. Under EvenOdd
					// its interior is left unfilled.
					moveTo(16.9999f, 7.0f)
					lineTo(10.9999f, 19.0f)
					lineTo(9.9999f, 14.0f)
					lineTo(4.9999f, 13.0f)
					lineTo(16.9999f, 7.0f)
					close()
				}
			}
		}.build()
		return _MyLocation!!
	}
