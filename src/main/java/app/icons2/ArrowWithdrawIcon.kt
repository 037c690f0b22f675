/*
 * Builds the ArrowWithdraw vector on first access, stores it in this file's private cache and
 * returns that same instance on later reads. It is one filled outline on a 24 by 24 grid: a
 * diagonal shaft ending in an L-shaped corner at the lower left.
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

val IconsOutlinedSet.ArrowWithdraw: ImageVector
	get() {
		if (cache != null) return cache!!
		cache = ImageVector.Builder(
			name = "ArrowWithdraw",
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
					pathFillType = PathFillType.NonZero
				) {
					// The outline starts at the lower right of the corner. The bottom leg is 2
					// units thick (y 16 to 18) and so is the left leg (x 6 to 8). The shaft's far
					// end, (18, 7.41) to (16.59, 6), is about 2 units across.
					moveTo(16.0f, 18.0f)
					verticalLineTo(16.0f)
					horizontalLineTo(9.41f)
					lineTo(18.0f, 7.41f)
					lineTo(16.59f, 6.0f)
					lineTo(8.0f, 14.59f)
					verticalLineTo(8.0f)
					horizontalLineTo(6.0f)
					verticalLineTo(18.0f)
					horizontalLineTo(16.0f)
					close()
				}
			}
		}.build()

		return cache!!
	}
