/*
 * Lazily creates the MyLocationDisabled vector and keeps it in this file's cachedIcon, so only the
 * first read of the property pays for building the path. Every later read returns the stored
 * instance. The single black path uses even-odd filling and holds three subpaths: an angular
 * outline traced as one closed loop, a round dot near the lower right, and a hooked shape above
 * that dot. Cuts in the outline keep it clear of the other two pieces.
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
 * The receiver plays no part, so reading through any IconsOutlinedSet receiver reaches the same
 * cached value.
 */
val IconsOutlinedSet.MyLocationDisabled: ImageVector
	get() {
		// The null test and the !! both read the mutable top-level var. Kotlin cannot smart-cast
		// it, so the assertion is required.
		if (cachedIcon != null) return cachedIcon!!

		// Path coordinates below are in the 0 to 24 viewport space, and the 24 dp defaults scale
		// them one to one.
		cachedIcon = ImageVector.Builder(
			name = "MyLocationDisabled",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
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
					// The outline's outer and inner edges belong to one loop. From (15.7579,
					// 9.486) it runs along the inner triangle (16.9999, 7) → (4.9999, 13) → (10,
					// 14) → (10.9999, 19), then returns along the outer edge, so its hollow does
					// not come from even-odd holes.
					moveTo(18.8479f, 7.765f)
					lineTo(18.7879f, 7.895f)
					lineTo(17.9739f, 9.521f)
					// This curve and the next one dip the outer edge down on the right side to
					// about y 9.4 to 9.5. That leaves room above the hooked subpath, which starts
					// at y 11.284.
					curveTo(17.5619f, 9.421f, 17.1929f, 9.37f, 16.8669f, 9.37f)
					curveTo(16.5549f, 9.37f, 16.1859f, 9.408f, 15.7579f, 9.486f)
					lineTo(16.9999f, 7.0f)
					lineTo(4.9999f, 13.0f)
					lineTo(10.0f, 14.0f)
					lineTo(10.9999f, 19.0f)
					// The flat edge at y 16.523, from x 12.2369 to 14.4729, ends the lower arm to
					// the left of the hook's stem, which lies between x 15.18 and 17.24.
					lineTo(12.2369f, 16.523f)
					horizontalLineTo(14.4729f)
					lineTo(12.7889f, 19.894f)
					curveTo(11.9619f, 21.548f, 9.559f, 21.278f, 9.077f, 19.553f)
					lineTo(9.0389f, 19.393f)
					lineTo(8.2999f, 15.7f)
					lineTo(4.608f, 14.961f)
					curveTo(2.85f, 14.61f, 2.4479f, 12.352f, 3.8259f, 11.378f)
					lineTo(3.9609f, 11.291f)
					lineTo(4.1059f, 11.211f)
					lineTo(16.1059f, 5.211f)
					curveTo(17.7379f, 4.395f, 19.4639f, 5.997f, 18.8989f, 7.633f)
					lineTo(18.8489f, 7.765f)
					horizontalLineTo(18.8479f)
					close()

					// This is a closed, nearly round dot about 2.31 wide (x 15.0849 to 17.3949)
					// and 2.296 tall (y 18.704 to 21.0), centred near (16.24, 19.85). Its top sits
					// about 0.76 below the hook's lowest edge at 17.948.
					moveTo(16.2469f, 18.704f)
					curveTo(16.5639f, 18.704f, 16.8349f, 18.814f, 17.0589f, 19.033f)
					curveTo(17.2829f, 19.253f, 17.3949f, 19.521f, 17.3949f, 19.838f)
					curveTo(17.3949f, 20.155f, 17.2829f, 20.428f, 17.0589f, 20.657f)
					curveTo(16.9548f, 20.7673f, 16.8288f, 20.8548f, 16.689f, 20.9138f)
					curveTo(16.5492f, 20.9728f, 16.3987f, 21.0022f, 16.2469f, 21.0f)
					curveTo(15.9199f, 21.0f, 15.6449f, 20.888f, 15.4209f, 20.664f)
					curveTo(15.3115f, 20.5565f, 15.2252f, 20.4278f, 15.1674f, 20.2858f)
					curveTo(15.1097f, 20.1437f, 15.0816f, 19.9913f, 15.0849f, 19.838f)
					curveTo(15.0849f, 19.521f, 15.1969f, 19.252f, 15.4209f, 19.033f)
					curveTo(15.6449f, 18.813f, 15.9209f, 18.704f, 16.2469f, 18.704f)
					close()

					// The hooked shape spans x 13.36 to 19.37 and y 11.284 to 17.948. It is drawn
					// as one loop, from the top around the right side down to the stem.
					moveTo(16.4429f, 11.284f)
					curveTo(17.3199f, 11.284f, 18.0269f, 11.536f, 18.5629f, 12.04f)
					curveTo(19.0999f, 12.544f, 19.3689f, 13.202f, 19.3689f, 14.014f)
					curveTo(19.3689f, 14.387f, 19.3029f, 14.726f, 19.1729f, 15.029f)
					curveTo(19.0429f, 15.332f, 18.9089f, 15.556f, 18.7729f, 15.701f)
					lineTo(18.6869f, 15.791f)
					lineTo(18.4769f, 15.989f)
					lineTo(18.1609f, 16.263f)
					lineTo(17.9159f, 16.457f)
					lineTo(17.8559f, 16.513f)
					lineTo(17.8039f, 16.567f)
					lineTo(17.5999f, 16.757f)
					lineTo(17.5419f, 16.821f)
					lineTo(17.4299f, 16.975f)
					curveTo(17.3856f, 17.0323f, 17.3502f, 17.096f, 17.3249f, 17.164f)
					curveTo(17.3038f, 17.2286f, 17.2851f, 17.294f, 17.2689f, 17.36f)
					curveTo(17.2505f, 17.4332f, 17.2411f, 17.5084f, 17.2409f, 17.584f)
					verticalLineTo(17.948f)
					// The stem's bottom edge runs left at y 17.948, the lowest point of this
					// subpath.
					horizontalLineTo(15.1829f)
					verticalLineTo(17.458f)
					curveTo(15.1829f, 17.122f, 15.2499f, 16.812f, 15.3859f, 16.527f)
					curveTo(15.5209f, 16.242f, 15.6539f, 16.039f, 15.7849f, 15.918f)
					lineTo(16.0809f, 15.654f)
					lineTo(16.4009f, 15.379f)
					lineTo(16.7969f, 15.053f)
					lineTo(16.8489f, 15.008f)
					curveTo(16.9044f, 14.9633f, 16.9538f, 14.9115f, 16.9959f, 14.854f)
					lineTo(17.0239f, 14.812f)
					lineTo(17.1079f, 14.7f)
					curveTo(17.1529f, 14.6468f, 17.1863f, 14.5848f, 17.2059f, 14.518f)
					lineTo(17.2549f, 14.329f)
					curveTo(17.2737f, 14.2582f, 17.2831f, 14.1852f, 17.2829f, 14.112f)
					curveTo(17.2829f, 13.832f, 17.2009f, 13.606f, 17.0379f, 13.433f)
					curveTo(16.8739f, 13.26f, 16.6579f, 13.174f, 16.3869f, 13.174f)
					curveTo(16.2587f, 13.1697f, 16.131f, 13.1932f, 16.0127f, 13.2427f)
					curveTo(15.8943f, 13.2922f, 15.788f, 13.3667f, 15.7009f, 13.461f)
					curveTo(15.5217f, 13.6574f, 15.4262f, 13.9162f, 15.4349f, 14.182f)
					// The left tip of the hook ends flat between y 14.182 and 14.42.
					verticalLineTo(14.42f)
					horizontalLineTo(13.3629f)
					verticalLineTo(14.182f)
					curveTo(13.3629f, 13.332f, 13.6499f, 12.637f, 14.2229f, 12.096f)
					curveTo(14.7979f, 11.555f, 15.5369f, 11.284f, 16.4429f, 11.284f)
					close()
				}
			}
		}.build()

		// Later reads return this instance without rebuilding.
		return cachedIcon!!
	}

/**
 * Private to this file, so it does not clash with the same-named cache in the other icon files.
 */
@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
