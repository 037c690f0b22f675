package app.icons2

import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _Filter: ImageVector? = null

public val IconsOutlinedSet.filter: ImageVector
	get() {
		if (_Filter != null) {
			return _Filter!!
		}
		_Filter = ImageVector.Builder(
            name = "Filter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
			group {
				// No fill type is given, so the default nonzero rule applies. The bars never
				// overlap, so their winding direction does not matter.
				path(fill = SolidColor(Color.Black)) {
					// Bar widths in drawing order: 4 at y 16 to 18, 18 at y 6 to 8, then 12 at y
					// 11 to 13.
					moveTo(10f, 18f)
					horizontalLineTo(14f)
					verticalLineTo(16f)
					horizontalLineTo(10f)
					verticalLineTo(18f)
					close()
					moveTo(3f, 6f)
					verticalLineTo(8f)
					horizontalLineTo(21f)
					verticalLineTo(6f)
					horizontalLineTo(3f)
					close()
					moveTo(6f, 13f)
					horizontalLineTo(18f)
					verticalLineTo(11f)
					horizontalLineTo(6f)
					verticalLineTo(13f)
					close()
				}
			}
		}.build()

		return _Filter!!
	}
