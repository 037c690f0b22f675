package app.icons2

import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first build and is reused after that.
 */
private var _CardClock: ImageVector? = null

public val IconsOutlinedSet.cardClock: ImageVector
	get() {
		if (_CardClock != null) {
			return _CardClock!!
		}
		_CardClock = ImageVector.Builder(
            name = "CardClock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
			group {
				path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
					// Outer circle of radius 4.5 about (17.75, 16.75). The next subpath is a
					// radius 3 circle about the same centre, so the even-odd rule leaves a ring
					// 1.5 wide.
					moveTo(17.75f, 12.25f)
					curveTo(18.9435f, 12.25f, 20.0881f, 12.7241f, 20.932f, 13.568f)
					curveTo(21.7759f, 14.4119f, 22.25f, 15.5565f, 22.25f, 16.75f)
					curveTo(22.25f, 17.9435f, 21.7759f, 19.0881f, 20.932f, 19.932f)
					curveTo(20.0881f, 20.7759f, 18.9435f, 21.25f, 17.75f, 21.25f)
					curveTo(16.5565f, 21.25f, 15.4119f, 20.7759f, 14.568f, 19.932f)
					curveTo(13.7241f, 19.0881f, 13.25f, 17.9435f, 13.25f, 16.75f)
					curveTo(13.25f, 15.5565f, 13.7241f, 14.4119f, 14.568f, 13.568f)
					curveTo(15.4119f, 12.7241f, 16.5565f, 12.25f, 17.75f, 12.25f)
					close()
					moveTo(17.75f, 13.75f)
					curveTo(16.9544f, 13.75f, 16.1913f, 14.0661f, 15.6287f, 14.6287f)
					curveTo(15.0661f, 15.1913f, 14.75f, 15.9544f, 14.75f, 16.75f)
					curveTo(14.75f, 17.5456f, 15.0661f, 18.3087f, 15.6287f, 18.8713f)
					curveTo(16.1913f, 19.4339f, 16.9544f, 19.75f, 17.75f, 19.75f)
					curveTo(18.5456f, 19.75f, 19.3087f, 19.4339f, 19.8713f, 18.8713f)
					curveTo(20.4339f, 18.3087f, 20.75f, 17.5456f, 20.75f, 16.75f)
					curveTo(20.75f, 15.9544f, 20.4339f, 15.1913f, 19.8713f, 14.6287f)
					curveTo(19.3087f, 14.0661f, 18.5456f, 13.75f, 17.75f, 13.75f)
					close()
					// The frame's inner edge runs only from (20, 10) to (4, 10), then down to y 17
					// and around the notch from x 4 to 12. This fills the whole band from y 3 to
					// 10 and leaves x 12 to 22, y 12 to 21 uncovered.
					moveTo(20f, 3f)
					curveTo(20.5046f, 2.9998f, 20.9906f, 3.1904f, 21.3605f, 3.5335f)
					curveTo(21.7305f, 3.8766f, 21.9572f, 4.3468f, 21.995f, 4.85f)
					lineTo(22f, 5f)
					verticalLineTo(12f)
					horizontalLineTo(20f)
					verticalLineTo(10f)
					horizontalLineTo(4f)
					verticalLineTo(17f)
					horizontalLineTo(12f)
					verticalLineTo(19f)
					horizontalLineTo(4f)
					curveTo(3.4954f, 19.0002f, 3.0094f, 18.8096f, 2.6395f, 18.4665f)
					curveTo(2.2695f, 18.1234f, 2.0428f, 17.6532f, 2.005f, 17.15f)
					lineTo(2f, 17f)
					verticalLineTo(5f)
					curveTo(1.9998f, 4.4954f, 2.1904f, 4.0094f, 2.5335f, 3.6395f)
					curveTo(2.8766f, 3.2695f, 3.3468f, 3.0428f, 3.85f, 3.005f)
					lineTo(4f, 3f)
					horizontalLineTo(20f)
					close()
					// Block from x 17.125 to 19.625 and y 14.875 to 17.375, inside the radius 3
					// hole, so it is filled.
					moveTo(18.062f, 14.875f)
					verticalLineTo(16.437f)
					horizontalLineTo(19.625f)
					verticalLineTo(17.375f)
					horizontalLineTo(17.125f)
					verticalLineTo(14.875f)
					horizontalLineTo(18.063f)
					horizontalLineTo(18.062f)
					close()
					// 4 by 2 block at x 6 to 10, y 12 to 14. It lies outside the frame loop and
					// fills directly.
					moveTo(10f, 12f)
					verticalLineTo(14f)
					horizontalLineTo(6f)
					verticalLineTo(12f)
					horizontalLineTo(10f)
					close()
					// This rectangle, x 4 to 20 and y 5 to 8, lies inside the frame's filled band,
					// so the even-odd rule cuts it out. Filled strips remain at y 3 to 5 and y 8
					// to 10.
					moveTo(20f, 5f)
					horizontalLineTo(4f)
					verticalLineTo(8f)
					horizontalLineTo(20f)
					verticalLineTo(5f)
					close()
				}
			}
		}.build()

		return _CardClock!!
	}
