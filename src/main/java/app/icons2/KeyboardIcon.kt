/*
 * Builds a keyboard outline icon the first time keyboard is read, and caches it in a file-private
 * field. A single NonZero path draws a rounded body, cuts out its interior with a reversed
 * rectangle, then adds eight key squares and a space bar back as filled shapes.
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

private var cached: ImageVector? = null

val IconsOutlinedSet.keyboard: ImageVector
	get() {
		if (cached != null) {
			return cached!!
		}
		cached =
			ImageVector
				.Builder(name = "Keyboard", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24f, viewportHeight = 24f)
				.apply {
					// A group with default arguments applies no transform, so it only wraps the
					// path.
					group {
						path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero) {
							// Outer rounded body, 24 by 18 with a corner radius of 2, traced left
							// along the top, then down, right and up.
							moveTo(22f, 3f)
							horizontalLineTo(2f)
							curveTo(0.9f, 3f, 0f, 3.9f, 0f, 5f)
							verticalLineTo(19f)
							curveTo(0f, 20.1f, 0.9f, 21f, 2f, 21f)
							horizontalLineTo(22f)
							curveTo(23.1f, 21f, 24f, 20.1f, 24f, 19f)
							verticalLineTo(5f)
							curveTo(24f, 3.9f, 23.1f, 3f, 22f, 3f)
							close()
							// The inner rectangle runs the other way, so under NonZero its winding
							// cancels the body's and leaves a hole with a 2-unit border; reversing
							// this subpath would fill the whole body.
							moveTo(22f, 19f)
							horizontalLineTo(2f)
							verticalLineTo(5f)
							horizontalLineTo(22f)
							verticalLineTo(19f)
							close()
							// Keys are 2 by 2 squares at x 5, 9, 13 and 17, in rows starting at y
							// 7 and 11. They are wound like the inner rectangle, so inside the
							// hole their winding is nonzero and they render filled.
							moveTo(9f, 7f)
							horizontalLineTo(11f)
							verticalLineTo(9f)
							horizontalLineTo(9f)
							verticalLineTo(7f)
							close()
							moveTo(5f, 7f)
							horizontalLineTo(7f)
							verticalLineTo(9f)
							horizontalLineTo(5f)
							verticalLineTo(7f)
							close()
							// Space bar, 8 by 2 units, placed below the key rows.
							moveTo(8f, 15f)
							horizontalLineTo(16f)
							verticalLineTo(17f)
							horizontalLineTo(8f)
							verticalLineTo(15f)
							close()
							moveTo(13f, 7f)
							horizontalLineTo(15f)
							verticalLineTo(9f)
							horizontalLineTo(13f)
							verticalLineTo(7f)
							close()
							moveTo(9f, 11f)
							horizontalLineTo(11f)
							verticalLineTo(13f)
							horizontalLineTo(9f)
							verticalLineTo(11f)
							close()
							moveTo(5f, 11f)
							horizontalLineTo(7f)
							verticalLineTo(13f)
							horizontalLineTo(5f)
							verticalLineTo(11f)
							close()
							moveTo(13f, 11f)
							horizontalLineTo(15f)
							verticalLineTo(13f)
							horizontalLineTo(13f)
							verticalLineTo(11f)
							close()
							moveTo(17f, 7f)
							horizontalLineTo(19f)
							verticalLineTo(9f)
							horizontalLineTo(17f)
							verticalLineTo(7f)
							close()
							moveTo(17f, 11f)
							horizontalLineTo(19f)
							verticalLineTo(13f)
							horizontalLineTo(17f)
							verticalLineTo(11f)
							close()
						}
					}
				}.build()
		return cached!!
	}
