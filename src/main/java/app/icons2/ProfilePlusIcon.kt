/*
 * Builds a person-with-plus outline icon the first time profilePlus is read, and caches it in a
 * file-private field. A single NonZero path holds a plus sign, a ring for the head and an outlined
 * body; each hole comes from a subpath wound opposite to the one around it.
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

val IconsOutlinedSet.profilePlus: ImageVector
	get() {
		if (cached != null) {
			return cached!!
		}
		cached =
			ImageVector
				.Builder(name = "ProfilePlus", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24f, viewportHeight = 24f)
				.apply {
					group {
						path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero) {
							// Plus sign spanning x 15 to 23 and y 6 to 14, with each bar 2 units
							// thick.
							moveTo(20f, 9f)
							verticalLineTo(6f)
							horizontalLineTo(18f)
							verticalLineTo(9f)
							horizontalLineTo(15f)
							verticalLineTo(11f)
							horizontalLineTo(18f)
							verticalLineTo(14f)
							horizontalLineTo(20f)
							verticalLineTo(11f)
							horizontalLineTo(23f)
							verticalLineTo(9f)
							horizontalLineTo(20f)
							close()
							// Head: a circle of radius 4 around (9, 8). The next subpath, of
							// radius 2, is wound the other way and becomes the hole.
							moveTo(9f, 12f)
							curveTo(11.21f, 12f, 13f, 10.21f, 13f, 8f)
							curveTo(13f, 5.79f, 11.21f, 4f, 9f, 4f)
							curveTo(6.79f, 4f, 5f, 5.79f, 5f, 8f)
							curveTo(5f, 10.21f, 6.79f, 12f, 9f, 12f)
							close()
							moveTo(9f, 6f)
							curveTo(10.1f, 6f, 11f, 6.9f, 11f, 8f)
							curveTo(11f, 9.1f, 10.1f, 10f, 9f, 10f)
							curveTo(7.9f, 10f, 7f, 9.1f, 7f, 8f)
							curveTo(7f, 6.9f, 7.9f, 6f, 9f, 6f)
							close()
							// Body: rounded shoulders starting at y 13, running down to a flat
							// base at y 20.
							moveTo(15.39f, 14.56f)
							curveTo(13.71f, 13.7f, 11.53f, 13f, 9f, 13f)
							curveTo(6.47f, 13f, 4.29f, 13.7f, 2.61f, 14.56f)
							curveTo(1.61f, 15.07f, 1f, 16.1f, 1f, 17.22f)
							verticalLineTo(20f)
							horizontalLineTo(17f)
							verticalLineTo(17.22f)
							curveTo(17f, 16.1f, 16.39f, 15.07f, 15.39f, 14.56f)
							close()
							// Reversed inner outline cut out of the body, leaving a 2-unit base
							// between y 18 and 20.
							moveTo(15f, 18f)
							horizontalLineTo(3f)
							verticalLineTo(17.22f)
							curveTo(3f, 16.84f, 3.2f, 16.5f, 3.52f, 16.34f)
							curveTo(4.71f, 15.73f, 6.63f, 15f, 9f, 15f)
							curveTo(11.37f, 15f, 13.29f, 15.73f, 14.48f, 16.34f)
							curveTo(14.8f, 16.5f, 15f, 16.84f, 15f, 17.22f)
							verticalLineTo(18f)
							close()
						}
					}
				}.build()
		return cached!!
	}
