/*
 * Builds the Info vector on first access and returns the cached instance afterwards. The shape is
 * a 2 by 2 square above a 2 by 8 bar, both centred on x 12, drawn as one filled path added
 * straight to the builder with no group.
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

private var cache: ImageVector? = null

val IconsOutlinedSet.Info: ImageVector
	get() {
		if (cache != null) return cache!!
		cache = ImageVector.Builder(
			name = "Info",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			path(
				fill = SolidColor(Color(0xFF000000)),
				stroke = null,
				strokeLineWidth = 0.0f,
				strokeLineCap = StrokeCap.Butt,
				strokeLineJoin = StrokeJoin.Miter,
				strokeLineMiter = 4.0f,
				pathFillType = PathFillType.NonZero
			) {
				moveTo(11.0f, 6.0f)
				horizontalLineTo(13.0f)
				verticalLineTo(8.0f)
				horizontalLineTo(11.0f)
				verticalLineTo(6.0f)
				close()
				// The bar starts at y 10 and the square ends at y 8, which leaves a 2-unit gap
				// between them.
				moveTo(11.0f, 10.0f)
				horizontalLineTo(13.0f)
				verticalLineTo(18.0f)
				horizontalLineTo(11.0f)
				verticalLineTo(10.0f)
				close()
			}
		}.build()

		return cache!!
	}
