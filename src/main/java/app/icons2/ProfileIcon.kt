/*
 * Builds the Profile vector on first access and returns the cached instance afterwards. Its single
 * nonzero path pairs each small inner outline with a larger outer one drawn in the opposite
 * direction. The winding numbers cancel inside, so only outlines remain: a ring around (12, 8) and
 * a shoulder outline ending at y 20.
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

val IconsOutlinedSet.Profile: ImageVector
	get() {
		if (cache != null) return cache!!
		cache = ImageVector.Builder(
			name = "Profile",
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
					// The inner head circle has radius 2.1 and is traced clockwise on screen. The
					// outer circle traced below has radius 4, which gives a ring 1.9 units thick.
					moveTo(12.0f, 5.9f)
					curveTo(13.16f, 5.9f, 14.1f, 6.84f, 14.1f, 8.0f)
					curveTo(14.1f, 9.16f, 13.16f, 10.1f, 12.0f, 10.1f)
					curveTo(10.84f, 10.1f, 9.9f, 9.16f, 9.9f, 8.0f)
					curveTo(9.9f, 6.84f, 10.84f, 5.9f, 12.0f, 5.9f)
					close()
					moveTo(12.0f, 14.9f)
					curveTo(14.97f, 14.9f, 18.1f, 16.36f, 18.1f, 17.0f)
					verticalLineTo(18.1f)
					horizontalLineTo(5.9f)
					verticalLineTo(17.0f)
					curveTo(5.9f, 16.36f, 9.03f, 14.9f, 12.0f, 14.9f)
					close()
					moveTo(12.0f, 4.0f)
					curveTo(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
					curveTo(8.0f, 10.21f, 9.79f, 12.0f, 12.0f, 12.0f)
					curveTo(14.21f, 12.0f, 16.0f, 10.21f, 16.0f, 8.0f)
					curveTo(16.0f, 5.79f, 14.21f, 4.0f, 12.0f, 4.0f)
					close()
					// The outer shoulders span x 4 to 20 and y 13 to 20. The inner ones span x 5.9
					// to 18.1 and y 14.9 to 18.1, so the outline is 1.9 units wide at the sides
					// and bottom.
					moveTo(12.0f, 13.0f)
					curveTo(9.33f, 13.0f, 4.0f, 14.34f, 4.0f, 17.0f)
					verticalLineTo(20.0f)
					horizontalLineTo(20.0f)
					verticalLineTo(17.0f)
					curveTo(20.0f, 14.34f, 14.67f, 13.0f, 12.0f, 13.0f)
					close()
				}
			}
		}.build()

		return cache!!
	}
