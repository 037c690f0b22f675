package app.icons2

import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _NoteList: ImageVector? = null

public val IconsOutlinedSet.noteList: ImageVector
	get() {
		if (_NoteList != null) {
			return _NoteList!!
		}
		_NoteList = ImageVector.Builder(
            name = "NoteList",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
			group {
				path(fill = SolidColor(Color.Black)) {
					// This inner square with a notched corner winds opposite to the outer outline
					// that follows. Their windings cancel, so the square becomes a hole.
					moveTo(19f, 5f)
					verticalLineTo(14f)
					horizontalLineTo(14f)
					verticalLineTo(19f)
					horizontalLineTo(5f)
					verticalLineTo(5f)
					horizontalLineTo(19f)
					close()
					moveTo(19f, 3f)
					horizontalLineTo(5f)
					curveTo(3.9f, 3f, 3f, 3.9f, 3f, 5f)
					verticalLineTo(19f)
					curveTo(3f, 20.1f, 3.9f, 21f, 5f, 21f)
					horizontalLineTo(15f)
					// Diagonal from (15, 21) to (21, 15), cutting off the lower right corner
					// instead of rounding it.
					lineTo(21f, 15f)
					verticalLineTo(5f)
					curveTo(21f, 3.9f, 20.1f, 3f, 19f, 3f)
					close()
					// Both bars lie in the hole, where the winding is zero, so their own winding
					// fills them. They start at x 7 and are 5 and 10 units wide.
					moveTo(12f, 14f)
					horizontalLineTo(7f)
					verticalLineTo(12f)
					horizontalLineTo(12f)
					verticalLineTo(14f)
					close()
					moveTo(17f, 10f)
					horizontalLineTo(7f)
					verticalLineTo(8f)
					horizontalLineTo(17f)
					verticalLineTo(10f)
					close()
				}
			}
		}.build()

		return _NoteList!!
	}
