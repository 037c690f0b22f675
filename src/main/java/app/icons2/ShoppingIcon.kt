package app.icons2

import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _Shopping: ImageVector? = null

public val IconsOutlinedSet.shopping: ImageVector
	get() {
		if (_Shopping != null) {
			return _Shopping!!
		}
		_Shopping = ImageVector.Builder(
            name = "Shopping",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
			group {
				path(fill = SolidColor(Color.Black)) {
					// Outer outline: a rounded box 18 wide, from y 6 to 22, topped by a half
					// circle of radius 5 about (12, 6).
					moveTo(19f, 6f)
					horizontalLineTo(17f)
					curveTo(17f, 3.24f, 14.76f, 1f, 12f, 1f)
					curveTo(9.24f, 1f, 7f, 3.24f, 7f, 6f)
					horizontalLineTo(5f)
					curveTo(3.9f, 6f, 3f, 6.9f, 3f, 8f)
					verticalLineTo(20f)
					curveTo(3f, 21.1f, 3.9f, 22f, 5f, 22f)
					horizontalLineTo(19f)
					curveTo(20.1f, 22f, 21f, 21.1f, 21f, 20f)
					verticalLineTo(8f)
					curveTo(21f, 6.9f, 20.1f, 6f, 19f, 6f)
					close()
					// Radius 3 half circle about (12, 6), traced opposite to the outer arc. Their
					// windings cancel, which leaves an arc 2 units thick.
					moveTo(12f, 3f)
					curveTo(13.66f, 3f, 15f, 4.34f, 15f, 6f)
					horizontalLineTo(9f)
					curveTo(9f, 4.34f, 10.34f, 3f, 12f, 3f)
					close()
					// This 14 by 12 rectangle is also reversed, so it clears the box interior and
					// leaves a 2-unit wall.
					moveTo(19f, 20f)
					horizontalLineTo(5f)
					verticalLineTo(8f)
					horizontalLineTo(19f)
					verticalLineTo(20f)
					close()
					// Band between radius 3 and radius 5 lower half circles about (12, 9). It sits
					// in the zero-winding interior, so it fills whichever way it winds.
					moveTo(12f, 12f)
					curveTo(10.34f, 12f, 9f, 10.66f, 9f, 9f)
					horizontalLineTo(7f)
					curveTo(7f, 11.76f, 9.24f, 14f, 12f, 14f)
					curveTo(14.76f, 14f, 17f, 11.76f, 17f, 9f)
					horizontalLineTo(15f)
					curveTo(15f, 10.66f, 13.66f, 12f, 12f, 12f)
					close()
				}
			}
		}.build()

		return _Shopping!!
	}
