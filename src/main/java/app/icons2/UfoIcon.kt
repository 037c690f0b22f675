/*
 * Builds the Ufo vector on first access and returns the cached instance afterwards. One even-odd
 * path draws three separate 2-unit-wide bars below a body made of a dome over a wide, flattened
 * disc. It then cuts two holes in that body with subpaths nested inside the body outline. Even-odd
 * fill clears them whatever their direction.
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

val IconsOutlinedSet.Ufo: ImageVector
	get() {
		if (cache != null) return cache!!
		cache = ImageVector.Builder(
			name = "Ufo",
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
					// The bars sit at x 11 to 13 (y 19 to 22) and at x 6 to 8 and 16 to 18 (y 17
					// to 20). All of them lie below the body's lowest point at y 16, so none
					// overlap it.
					moveTo(13.0f, 19.0f)
					verticalLineTo(22.0f)
					horizontalLineTo(11.0f)
					verticalLineTo(19.0f)
					horizontalLineTo(13.0f)
					close()
					moveTo(8.0f, 17.0f)
					verticalLineTo(20.0f)
					horizontalLineTo(6.0f)
					verticalLineTo(17.0f)
					horizontalLineTo(8.0f)
					close()
					moveTo(18.0f, 17.0f)
					verticalLineTo(20.0f)
					horizontalLineTo(16.0f)
					verticalLineTo(17.0f)
					horizontalLineTo(18.0f)
					close()
					// In the outer body, the dome's base spans x 6.397 to 17.603 at y 6.808 and
					// joins the disc, which reaches x 2 and 22 at y 11.
					moveTo(12.0f, 2.0f)
					curveTo(13.3543f, 1.9999f, 14.6639f, 2.4846f, 15.6917f, 3.3666f)
					curveTo(16.7195f, 4.2485f, 17.3975f, 5.4694f, 17.603f, 6.808f)
					curveTo(20.244f, 7.663f, 22.0f, 9.145f, 22.0f, 11.0f)
					curveTo(22.0f, 13.983f, 17.462f, 16.0f, 12.0f, 16.0f)
					curveTo(6.538f, 16.0f, 2.0f, 13.983f, 2.0f, 11.0f)
					curveTo(2.0f, 9.145f, 3.756f, 7.663f, 6.397f, 6.808f)
					curveTo(6.6029f, 5.4695f, 7.281f, 4.249f, 8.3087f, 3.3671f)
					curveTo(9.3364f, 2.4852f, 10.6458f, 2.0003f, 12.0f, 2.0f)
					close()
					// This hole covers the disc band between about y 9 and 14 and x 4 to 20. Its
					// upper edge curves up to y 11 near the middle, so a painted strip stays
					// between it and the dome hole.
					moveTo(17.411f, 8.86f)
					lineTo(17.334f, 9.008f)
					curveTo(16.568f, 10.368f, 14.55f, 11.0f, 12.0f, 11.0f)
					curveTo(9.34f, 11.0f, 7.275f, 10.327f, 6.583f, 8.863f)
					curveTo(4.988f, 9.443f, 4.0f, 10.24f, 4.0f, 11.0f)
					curveTo(4.0f, 12.435f, 7.52f, 14.0f, 12.0f, 14.0f)
					curveTo(16.48f, 14.0f, 20.0f, 12.435f, 20.0f, 11.0f)
					curveTo(20.0f, 10.239f, 19.01f, 9.441f, 17.411f, 8.86f)
					close()
					// This hole inside the dome runs from y 4 down to about y 9, leaving a 2-unit
					// outline along the dome's top (y 2 to 4).
					moveTo(12.0f, 4.0f)
					curveTo(11.5179f, 4.0001f, 11.0405f, 4.0953f, 10.5952f, 4.2801f)
					curveTo(10.1499f, 4.4648f, 9.7454f, 4.7356f, 9.4049f, 5.0768f)
					curveTo(9.0643f, 5.418f, 8.7943f, 5.8231f, 8.6104f, 6.2687f)
					curveTo(8.4265f, 6.7144f, 8.3322f, 7.1919f, 8.333f, 7.674f)
					curveTo(8.328f, 8.406f, 9.696f, 9.0f, 12.0f, 9.0f)
					curveTo(14.29f, 9.0f, 15.67f, 8.398f, 15.667f, 7.667f)
					curveTo(15.667f, 6.6944f, 15.2807f, 5.7617f, 14.593f, 5.074f)
					curveTo(13.9053f, 4.3863f, 12.9725f, 4.0f, 12.0f, 4.0f)
					close()
				}
			}
		}.build()

		return cache!!
	}
