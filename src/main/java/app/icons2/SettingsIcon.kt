/*
 * Supplies a 24 by 24 gear icon as an extension property. The first read builds an ImageVector
 * from one black path and stores it in the private field below; every later read returns that
 * cached instance. The path holds four nested closed contours, all centred on (12, 12): the outer
 * gear edge, an inner gear edge about 2 units inside it, a circle of radius 4 and a circle of
 * radius 2. Each nesting level toggles the even-odd fill, so the result is a gear outline plus a
 * ring between radius 2 and 4, with the centre left empty.
 */
package app.icons2

import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Holds the built gear. It is null until the first read of Settings.
 */
private var _Settings: ImageVector? = null

public val IconsOutlinedSet.Settings: ImageVector
	get() {
		// Reuses the cached vector, so the path nodes are built only once.
		if (_Settings != null) {
			return _Settings!!
		}
		// The path sits directly under the builder's root, so its coordinates map straight onto
		// the 24-unit viewport, one unit per dp at the default 24dp size.
		_Settings = Builder(name = "Settings", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
				viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			// EvenOdd is what hollows the shape: a point inside one or three contours is filled,
			// and a point inside two or four is not. The stroke is null, so the stroke settings
			// have no effect.
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Outer gear edge: it starts at the right corner of the top tooth (14.74, 2.5) and
				// runs clockwise around six flat tooth ends (top, upper right, lower right,
				// bottom, lower left and upper left), joined by short straight and curved runs.
				moveTo(14.7373f, 2.5f)
				lineTo(15.12f, 4.628f)
				lineTo(15.2392f, 4.6817f)
				curveTo(15.5602f, 4.8305f, 15.8566f, 4.9862f, 16.1328f, 5.152f)
				lineTo(16.4025f, 5.3213f)
				lineTo(16.561f, 5.431f)
				lineTo(16.8455f, 5.3039f)
				lineTo(18.5692f, 4.5892f)
				lineTo(21.5327f, 9.4485f)
				lineTo(20.2459f, 10.5561f)
				lineTo(19.846f, 10.905f)
				lineTo(19.8724f, 11.1049f)
				curveTo(19.8912f, 11.264f, 19.9054f, 11.4152f, 19.9149f, 11.5627f)
				lineTo(19.9256f, 11.782f)
				lineTo(19.9292f, 11.999f)
				curveTo(19.9292f, 12.2361f, 19.9163f, 12.4712f, 19.8899f, 12.7296f)
				lineTo(19.8589f, 12.9968f)
				lineTo(19.845f, 13.092f)
				lineTo(20.1074f, 13.3234f)
				lineTo(21.5379f, 14.5427f)
				lineTo(18.5752f, 19.3983f)
				lineTo(16.8533f, 18.6982f)
				lineTo(16.571f, 18.572f)
				curveTo(16.2799f, 18.7834f, 15.977f, 18.9727f, 15.6631f, 19.1387f)
				lineTo(15.3456f, 19.2969f)
				lineTo(15.115f, 19.397f)
				lineTo(14.7377f, 21.5f)
				// Flat end of the bottom tooth, running from x 14.74 back to x 9.14 along y 21.5.
				horizontalLineTo(9.1438f)
				lineTo(8.77f, 19.415f)
				lineTo(8.6423f, 19.363f)
				curveTo(8.3634f, 19.2398f, 8.0901f, 19.0941f, 7.8193f, 18.925f)
				lineTo(7.5492f, 18.7479f)
				lineTo(7.306f, 18.574f)
				lineTo(6.9569f, 18.7292f)
				lineTo(5.3008f, 19.3878f)
				lineTo(2.3445f, 14.5427f)
				lineTo(3.6448f, 13.4358f)
				lineTo(3.969f, 13.151f)
				lineTo(3.9365f, 12.8926f)
				curveTo(3.9177f, 12.7334f, 3.9035f, 12.5821f, 3.894f, 12.4346f)
				lineTo(3.8833f, 12.2156f)
				lineTo(3.8796f, 11.999f)
				curveTo(3.8796f, 11.7634f, 3.8926f, 11.5289f, 3.919f, 11.2707f)
				lineTo(3.9499f, 11.0036f)
				lineTo(3.971f, 10.848f)
				lineTo(3.8195f, 10.7145f)
				lineTo(2.3452f, 9.4552f)
				lineTo(5.3072f, 4.6007f)
				lineTo(7.0295f, 5.301f)
				lineTo(7.311f, 5.426f)
				curveTo(7.6002f, 5.2185f, 7.9042f, 5.0294f, 8.2194f, 4.8626f)
				lineTo(8.5382f, 4.7034f)
				lineTo(8.766f, 4.602f)
				lineTo(9.1441f, 2.5f)
				// Flat end of the top tooth, returning along y 2.5 to the starting x of 14.74
				// before the contour closes.
				horizontalLineTo(14.7373f)
				close()
				// Inner gear edge: it follows the outer edge about 2 units in, starting at (13.07,
				// 4.5) and heading left. Its top flat spans x 10.82 to 13.07 at y 4.5, and its
				// bottom flat spans the same x range at y 19.5. The band between the two gear
				// edges is the painted outline.
				moveTo(13.0655f, 4.5f)
				horizontalLineTo(10.817f)
				lineTo(10.5228f, 6.1381f)
				lineTo(10.0138f, 6.2647f)
				curveTo(9.4544f, 6.4317f, 8.8379f, 6.7635f, 8.2977f, 7.1871f)
				lineTo(8.0713f, 7.374f)
				lineTo(7.5839f, 7.7382f)
				lineTo(7.0956f, 7.4967f)
				curveTo(6.9688f, 7.4571f, 6.831f, 7.401f, 6.6894f, 7.3392f)
				lineTo(6.3038f, 7.1665f)
				lineTo(6.1297f, 7.0925f)
				lineTo(4.9412f, 9.0403f)
				lineTo(5.4086f, 9.4491f)
				lineTo(5.576f, 9.5928f)
				lineTo(5.7512f, 9.7367f)
				lineTo(6.1326f, 10.1116f)
				lineTo(6.0218f, 10.6609f)
				curveTo(5.9571f, 11.0514f, 5.8796f, 11.5686f, 5.8796f, 11.999f)
				curveTo(5.8796f, 12.3442f, 5.9292f, 12.7442f, 5.9832f, 13.0958f)
				lineTo(6.0238f, 13.3489f)
				lineTo(6.1326f, 13.8874f)
				lineTo(5.7786f, 14.238f)
				lineTo(5.6299f, 14.3603f)
				lineTo(5.494f, 14.4759f)
				lineTo(4.9412f, 14.9587f)
				lineTo(6.1297f, 16.9065f)
				lineTo(6.3038f, 16.8329f)
				lineTo(6.6906f, 16.6596f)
				lineTo(6.9112f, 16.5675f)
				lineTo(7.1407f, 16.4838f)
				lineTo(7.5839f, 16.2608f)
				lineTo(8.0507f, 16.6085f)
				curveTo(8.6608f, 17.1366f, 9.2183f, 17.4746f, 9.8009f, 17.669f)
				lineTo(10.0207f, 17.7353f)
				lineTo(10.5228f, 17.86f)
				lineTo(10.817f, 19.5f)
				horizontalLineTo(13.0655f)
				lineTo(13.3606f, 17.86f)
				lineTo(13.8696f, 17.7333f)
				curveTo(14.4359f, 17.5655f, 15.0389f, 17.2418f, 15.5829f, 16.8137f)
				lineTo(15.8121f, 16.6241f)
				lineTo(16.2995f, 16.2608f)
				lineTo(16.7868f, 16.5014f)
				curveTo(16.9137f, 16.5416f, 17.0514f, 16.5983f, 17.193f, 16.6602f)
				lineTo(17.5787f, 16.8325f)
				lineTo(17.7527f, 16.9065f)
				lineTo(18.9412f, 14.9587f)
				lineTo(18.7887f, 14.8271f)
				lineTo(18.6392f, 14.6948f)
				lineTo(18.3078f, 14.407f)
				lineTo(18.1312f, 14.2633f)
				lineTo(17.6694f, 13.9186f)
				lineTo(17.787f, 13.3381f)
				curveTo(17.8518f, 12.9486f, 17.9292f, 12.4334f, 17.9292f, 11.999f)
				curveTo(17.9292f, 11.6523f, 17.8797f, 11.2533f, 17.8257f, 10.9026f)
				lineTo(17.7851f, 10.6502f)
				lineTo(17.6694f, 10.0804f)
				lineTo(18.1401f, 9.7298f)
				lineTo(18.3927f, 9.5201f)
				lineTo(18.9412f, 9.0403f)
				lineTo(17.7527f, 7.0915f)
				lineTo(17.5787f, 7.1664f)
				lineTo(17.1914f, 7.3399f)
				lineTo(16.971f, 7.4318f)
				lineTo(16.7417f, 7.5152f)
				lineTo(16.2995f, 7.7382f)
				lineTo(15.8327f, 7.3905f)
				curveTo(15.3838f, 7.0027f, 14.835f, 6.6772f, 14.107f, 6.3668f)
				lineTo(13.8254f, 6.2511f)
				lineTo(13.3606f, 6.1381f)
				lineTo(13.0655f, 4.5f)
				close()
				// Circle of radius 4 centred at (12, 12), drawn as four cubic arcs. The control
				// offset 2.2092 is about 0.5523 times the radius, the usual factor for
				// approximating a quarter circle with one cubic.
				moveTo(12.0f, 8.0f)
				curveTo(14.2092f, 8.0f, 16.0f, 9.7909f, 16.0f, 12.0f)
				curveTo(16.0f, 14.2091f, 14.2092f, 16.0f, 12.0f, 16.0f)
				curveTo(9.7909f, 16.0f, 8.0f, 14.2091f, 8.0f, 12.0f)
				curveTo(8.0f, 9.7909f, 9.7909f, 8.0f, 12.0f, 8.0f)
				close()
				// Circle of radius 2 at the same centre, with control offset 1.1046, again 0.5523
				// times the radius. As the fourth nested contour it is unfilled, so the painted
				// ring spans radius 2 to 4.
				moveTo(12.0f, 10.0f)
				curveTo(10.8955f, 10.0f, 10.0f, 10.8954f, 10.0f, 12.0f)
				curveTo(10.0f, 13.1046f, 10.8955f, 14.0f, 12.0f, 14.0f)
				curveTo(13.1046f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
				curveTo(14.0f, 10.8954f, 13.1046f, 10.0f, 12.0f, 10.0f)
				close()
			}
		}.build()
		// This is non-null because the assignment above has just stored the built vector.
		return _Settings!!
	}
