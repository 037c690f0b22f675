/*
 * Builds a filled X mark on a 24 by 24 viewport the first time cross is read, and caches it in
 * this file's own private field, which does not clash with the same-named fields in the other icon
 * files.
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

val IconsOutlinedSet.cross: ImageVector
	get() {
		if (cached != null) {
			return cached!!
		}
		cached =
			ImageVector
				.Builder(name = "Cross", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24f, viewportHeight = 24f)
				.apply {
					path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
						// Twelve corners trace both diagonal bars as a single outline centred on
						// (12, 12). The inner corners sit 1.4142 from the centre, so each bar is 2
						// units wide, and the bar ends reach 5.6568 out along each axis.
						moveTo(17.6568f, 7.7573f)
						lineTo(13.4142f, 12.0f)
						lineTo(17.6568f, 16.2426f)
						lineTo(16.2426f, 17.6568f)
						lineTo(12.0f, 13.4142f)
						lineTo(7.7573f, 17.6568f)
						lineTo(6.3431f, 16.2426f)
						lineTo(10.5858f, 12.0f)
						lineTo(6.3431f, 7.7573f)
						lineTo(7.7573f, 6.3431f)
						lineTo(12.0f, 10.5858f)
						lineTo(16.2426f, 6.3431f)
						lineTo(17.6568f, 7.7573f)
						close()
					}
				}.build()
		return cached!!
	}
