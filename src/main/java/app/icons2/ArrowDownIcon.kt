/*
 * Builds a filled down-pointing arrow as a 24 by 24 vector the first time arrowDown is read, and
 * keeps it in a file-private cache so that later reads return the same ImageVector.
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

val IconsOutlinedSet.arrowDown: ImageVector
	get() {
		if (cached != null) {
			// The double-bang is needed because cached is a mutable top-level property, and Kotlin
			// will not smart-cast it after the null check.
			return cached!!
		}
		cached =
			ImageVector
				.Builder(name = "Arrow-forward-2", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24f, viewportHeight = 24f)
				.apply {
					path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
						// One closed outline: the arms run at 45 degrees to the tip at (12, 21),
						// and the shaft is 2 units wide from y 4 down to 17.17.
						moveTo(4.9277f, 13.9289f)
						lineTo(11.9988f, 21.0f)
						lineTo(19.0699f, 13.9289f)
						lineTo(17.6557f, 12.5147f)
						lineTo(12.9987f, 17.17f)
						lineTo(12.9988f, 4.0f)
						horizontalLineTo(10.9988f)
						lineTo(10.9987f, 17.17f)
						lineTo(6.3419f, 12.5147f)
						lineTo(4.9277f, 13.9289f)
						close()
					}
				}.build()
		return cached!!
	}
