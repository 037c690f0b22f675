/*
 * Builds the CallSlash vector once, on the first read of the extension property, and returns that
 * same ImageVector on every later read. The getter checks the file-private cachedIcon. Only when
 * it is null does it run ImageVector.Builder with one group holding one black, even-odd filled
 * path, and then it stores the result. The path has three subpaths: a diagonal band joined to a
 * lower-left outline with a hole in it, and a separate upper-right outline that stops short of the
 * band.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * The receiver is never read, so every IconsOutlinedSet instance shares the one cached vector.
 */
val IconsOutlinedSet.CallSlash: ImageVector
	get() {
		// Both reads use !! because Kotlin does not smart-cast a mutable top-level property after
		// a null check.
		if (cachedIcon != null) return cachedIcon!!

		// A 24 by 24 viewport with 24 dp defaults maps one path unit to one dp at the default
		// size.
		cachedIcon = ImageVector.Builder(
			name = "CallSlash",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			// An empty clipPathData list gives the group no clip shape, so it only wraps the path.
			group(
				name = "",
				clipPathData = PathData {  },
			) {
				path(
					fill = SolidColor(Color(0xFF000000)),
					stroke = null,
					strokeLineWidth = 0.0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f,
					pathFillType = PathFillType.EvenOdd,
				) {
					// The first points trace the diagonal band. Its edges lie on y − x ≈ −0.26 and
					// y − x ≈ 2.57. The step from (21.651, 21.388) to (20.236, 22.802) moves about
					// 1.414 along each axis, which makes the band 2 units wide.
					moveTo(3.851f, 3.589f)
					lineTo(21.651f, 21.388f)
					lineTo(20.236f, 22.802f)
					lineTo(15.162f, 17.728f)
					curveTo(14.695f, 18.12f, 14.208f, 18.488f, 13.705f, 18.829f)
					lineTo(13.269f, 19.115f)
					curveTo(10.8845f, 20.6573f, 8.1729f, 21.6219f, 5.35f, 21.932f)
					curveTo(5.158f, 21.952f, 4.964f, 21.967f, 4.77f, 21.974f)
					lineTo(4.481f, 21.979f)
					lineTo(4.231f, 21.975f)
					curveTo(3.8953f, 21.9667f, 3.5716f, 21.8484f, 3.3096f, 21.6383f)
					curveTo(3.0477f, 21.4282f, 2.862f, 21.1379f, 2.781f, 20.812f)
					lineTo(2.753f, 20.677f)
					lineTo(2.021f, 16.011f)
					lineTo(2.006f, 15.876f)
					curveTo(1.9877f, 15.5662f, 2.0665f, 15.2583f, 2.2314f, 14.9954f)
					curveTo(2.3963f, 14.7324f, 2.6391f, 14.5275f, 2.926f, 14.409f)
					lineTo(3.056f, 14.363f)
					lineTo(8.012f, 12.855f)
					lineTo(8.154f, 12.819f)
					curveTo(8.3861f, 12.7707f, 8.6262f, 12.776f, 8.8559f, 12.8344f)
					curveTo(9.0857f, 12.8928f, 9.2991f, 13.0028f, 9.48f, 13.156f)
					lineTo(9.598f, 13.266f)
					lineTo(10.373f, 14.072f)
					lineTo(10.743f, 13.828f)
					lineTo(11.045f, 13.611f)
					lineTo(2.437f, 5.003f)
					lineTo(3.851f, 3.589f)
					close()
					// This subpath lies inside the lower-left outline of the first one, so the
					// even-odd rule leaves it unpainted. Its edge from (13.742, 16.307) to
					// (12.476, 15.042) sits on the band's edge line y − x ≈ 2.57.
					moveTo(8.342f, 14.845f)
					lineTo(4.066f, 16.145f)
					lineTo(4.667f, 19.975f)
					lineTo(4.919f, 19.963f)
					lineTo(5.139f, 19.943f)
					curveTo(7.6492f, 19.6664f, 10.0604f, 18.8083f, 12.181f, 17.437f)
					curveTo(12.7236f, 17.092f, 13.2448f, 16.7147f, 13.742f, 16.307f)
					lineTo(12.476f, 15.042f)
					curveTo(12.258f, 15.208f, 12.036f, 15.367f, 11.812f, 15.519f)
					lineTo(11.447f, 15.759f)
					lineTo(10.068f, 16.636f)
					lineTo(8.342f, 14.846f)
					verticalLineTo(14.845f)
					close()
					// This outline runs its outer and inner edges as one closed loop, so it does
					// not depend on the fill rule to get its hollow.
					moveTo(15.898f, 1.985f)
					lineTo(16.033f, 2.0f)
					lineTo(20.7f, 2.733f)
					lineTo(20.835f, 2.76f)
					curveTo(21.1603f, 2.8403f, 21.4504f, 3.025f, 21.6608f, 3.2857f)
					curveTo(21.8712f, 3.5465f, 21.9903f, 3.8691f, 22f, 4.204f)
					curveTo(22.011f, 4.58f, 21.995f, 4.96f, 21.954f, 5.33f)
					curveTo(21.6442f, 8.1503f, 20.6807f, 10.8595f, 19.14f, 13.242f)
					curveTo(18.78f, 13.808f, 18.388f, 14.355f, 17.966f, 14.877f)
					// The cut-off points (17.966, 14.877), (16.543, 13.454), (15.268, 12.179) and
					// (13.834, 10.744) all lie on y − x ≈ −3.09. That keeps this part (3.09 −
					// 0.26) / √2 ≈ 2 units clear of the band's upper edge.
					lineTo(16.543f, 13.454f)
					curveTo(16.866f, 13.042f, 17.17f, 12.612f, 17.453f, 12.168f)
					curveTo(18.7413f, 10.1774f, 19.5788f, 7.9293f, 19.907f, 5.581f)
					lineTo(19.965f, 5.114f)
					lineTo(19.991f, 4.829f)
					lineTo(19.999f, 4.647f)
					lineTo(16.167f, 4.045f)
					lineTo(14.867f, 8.319f)
					lineTo(16.657f, 10.048f)
					lineTo(15.78f, 11.426f)
					lineTo(15.5f, 11.851f)
					lineTo(15.268f, 12.179f)
					lineTo(13.834f, 10.744f)
					lineTo(13.964f, 10.549f)
					lineTo(14.093f, 10.352f)
					lineTo(13.289f, 9.577f)
					lineTo(13.188f, 9.47f)
					curveTo(13.0331f, 9.2905f, 12.9211f, 9.0781f, 12.8604f, 8.8489f)
					curveTo(12.7998f, 8.6196f, 12.7921f, 8.3796f, 12.838f, 8.147f)
					lineTo(12.876f, 7.991f)
					lineTo(14.384f, 3.034f)
					lineTo(14.43f, 2.905f)
					curveTo(14.5398f, 2.6393f, 14.724f, 2.4109f, 14.9605f, 2.2474f)
					curveTo(15.197f, 2.0838f, 15.4756f, 1.992f, 15.763f, 1.983f)
					lineTo(15.898f, 1.985f)
					close()
				}
			}
		}.build()

		// Every read after the first gets this same instance back.
		return cachedIcon!!
	}

/**
 * File-private, so the same name in the other icon files refers to a separate slot. It stays null
 * until CallSlash is first read.
 */
@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
