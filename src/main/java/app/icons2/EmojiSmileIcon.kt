/*
 * Supplies a 24 by 24 smiling-face vector icon as an extension property. The first read of the
 * getter builds an ImageVector from one filled black path and stores it in the private nullable
 * field below; every later read returns that same instance. The path holds five closed contours:
 * an outer circle, a smaller inner circle, two eye dots and a mouth. It relies on the non-zero
 * fill rule, so only the ring, the eyes and the mouth are painted.
 */
package app.icons2

import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Cache for the built icon. It is null until the first read of EmojiSmile, and the code shown then
 * sets it once and never clears it.
 */
private var _EmojiSmile: ImageVector? = null

public val IconsOutlinedSet.EmojiSmile: ImageVector
	get() {
		// Fast path: once the vector has been built, the getter returns it without rebuilding any
		// path nodes.
		if (_EmojiSmile != null) {
			// The !! is required because Kotlin does not smart-cast a mutable top-level property,
			// even right after a null check.
			return _EmojiSmile!!
		}
		// The viewport and the default size are both 24, so one path unit draws as 1dp at the
		// default size. Drawn at 48dp, each unit becomes 2dp.
		_EmojiSmile = Builder(name = "Emoji-smile", defaultWidth = 24.0.dp, defaultHeight =
				24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			// The group is given no arguments, so it applies no rotation, scale or offset, and the
			// path coordinates are used exactly as written.
			group {
				// The fill is opaque black and the stroke is null, so the stroke width, cap, join
				// and miter values have no visible effect. NonZero is what leaves the face hollow,
				// because the inner circle winds opposite to the outer one.
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
						0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
						4.0f, pathFillType = NonZero) {
					// Mouth: a closed crescent spanning x 8 to 16. Its top arc runs from (14.36,
					// 14.23) through (12, 15.06) to (9.64, 14.23), its bottom arc dips to y 17.09
					// at x 12, and its ends are rounded near x 8 and x 16.
					moveTo(14.36f, 14.23f)
					curveTo(13.6915f, 14.769f, 12.8587f, 15.0629f, 12.0f, 15.0629f)
					curveTo(11.1413f, 15.0629f, 10.3085f, 14.769f, 9.64f, 14.23f)
					curveTo(9.4358f, 14.0603f, 9.1725f, 13.9786f, 8.9081f, 14.003f)
					curveTo(8.6437f, 14.0274f, 8.3997f, 14.1558f, 8.23f, 14.36f)
					curveTo(8.0603f, 14.5642f, 7.9786f, 14.8275f, 8.003f, 15.0919f)
					curveTo(8.0274f, 15.3563f, 8.1558f, 15.6003f, 8.36f, 15.77f)
					curveTo(9.3813f, 16.6226f, 10.6696f, 17.0896f, 12.0f, 17.0896f)
					curveTo(13.3304f, 17.0896f, 14.6187f, 16.6226f, 15.64f, 15.77f)
					curveTo(15.8442f, 15.6003f, 15.9726f, 15.3563f, 15.997f, 15.0919f)
					curveTo(16.0214f, 14.8275f, 15.9397f, 14.5642f, 15.77f, 14.36f)
					curveTo(15.686f, 14.2589f, 15.5828f, 14.1753f, 15.4665f, 14.1141f)
					curveTo(15.3501f, 14.0528f, 15.2229f, 14.0151f, 15.0919f, 14.003f)
					curveTo(14.8275f, 13.9786f, 14.5642f, 14.0603f, 14.36f, 14.23f)
					close()
					// Left eye: a circle of radius 1 centred at (9, 10), drawn as eight cubic
					// segments that start from its bottom point (9, 11).
					moveTo(9.0f, 11.0f)
					curveTo(9.1978f, 11.0f, 9.3911f, 10.9414f, 9.5556f, 10.8315f)
					curveTo(9.72f, 10.7216f, 9.8482f, 10.5654f, 9.9239f, 10.3827f)
					curveTo(9.9996f, 10.2f, 10.0194f, 9.9989f, 9.9808f, 9.8049f)
					curveTo(9.9422f, 9.6109f, 9.847f, 9.4327f, 9.7071f, 9.2929f)
					curveTo(9.5673f, 9.153f, 9.3891f, 9.0578f, 9.1951f, 9.0192f)
					curveTo(9.0011f, 8.9806f, 8.8f, 9.0004f, 8.6173f, 9.0761f)
					curveTo(8.4346f, 9.1518f, 8.2784f, 9.28f, 8.1685f, 9.4444f)
					curveTo(8.0587f, 9.6089f, 8.0f, 9.8022f, 8.0f, 10.0f)
					curveTo(8.0f, 10.2652f, 8.1054f, 10.5196f, 8.2929f, 10.7071f)
					curveTo(8.4804f, 10.8946f, 8.7348f, 11.0f, 9.0f, 11.0f)
					close()
					// Right eye: a circle of the same radius 1 centred at (15, 10), starting from
					// its top point (15, 9).
					moveTo(15.0f, 9.0f)
					curveTo(14.8022f, 9.0f, 14.6089f, 9.0587f, 14.4444f, 9.1685f)
					curveTo(14.28f, 9.2784f, 14.1518f, 9.4346f, 14.0761f, 9.6173f)
					curveTo(14.0004f, 9.8f, 13.9806f, 10.0011f, 14.0192f, 10.1951f)
					curveTo(14.0578f, 10.3891f, 14.153f, 10.5673f, 14.2929f, 10.7071f)
					curveTo(14.4328f, 10.847f, 14.6109f, 10.9422f, 14.8049f, 10.9808f)
					curveTo(14.9989f, 11.0194f, 15.2f, 10.9996f, 15.3827f, 10.9239f)
					curveTo(15.5654f, 10.8482f, 15.7216f, 10.72f, 15.8315f, 10.5556f)
					curveTo(15.9414f, 10.3911f, 16.0f, 10.1978f, 16.0f, 10.0f)
					curveTo(16.0f, 9.7348f, 15.8946f, 9.4804f, 15.7071f, 9.2929f)
					curveTo(15.5196f, 9.1054f, 15.2652f, 9.0f, 15.0f, 9.0f)
					close()
					// Outer face edge: radius 10 around (12, 12). It starts at the top (12, 2),
					// heads left, passes (22, 12) and returns to the start.
					moveTo(12.0f, 2.0f)
					curveTo(10.0222f, 2.0f, 8.0888f, 2.5865f, 6.4443f, 3.6853f)
					curveTo(4.7998f, 4.7841f, 3.5181f, 6.3459f, 2.7612f, 8.1732f)
					curveTo(2.0043f, 10.0004f, 1.8063f, 12.0111f, 2.1922f, 13.9509f)
					curveTo(2.578f, 15.8907f, 3.5304f, 17.6725f, 4.9289f, 19.0711f)
					curveTo(6.3275f, 20.4696f, 8.1093f, 21.422f, 10.0491f, 21.8079f)
					curveTo(11.9889f, 22.1937f, 13.9996f, 21.9957f, 15.8268f, 21.2388f)
					curveTo(17.6541f, 20.4819f, 19.2159f, 19.2002f, 20.3147f, 17.5557f)
					curveTo(21.4135f, 15.9112f, 22.0f, 13.9778f, 22.0f, 12.0f)
					curveTo(22.0f, 10.6868f, 21.7413f, 9.3864f, 21.2388f, 8.1732f)
					curveTo(20.7363f, 6.9599f, 19.9997f, 5.8575f, 19.0711f, 4.9289f)
					curveTo(18.1425f, 4.0003f, 17.0401f, 3.2638f, 15.8268f, 2.7612f)
					curveTo(14.6136f, 2.2587f, 13.3132f, 2.0f, 12.0f, 2.0f)
					close()
					// Inner face edge: radius 8 around (12, 12). It starts at the bottom (12, 20)
					// heading left, which is the reverse rotation of the outer edge. Under NonZero
					// the winding inside it cancels to zero, leaving a 2-unit ring, while the eyes
					// and mouth inside it still wind once and are filled.
					moveTo(12.0f, 20.0f)
					curveTo(10.4178f, 20.0f, 8.871f, 19.5308f, 7.5554f, 18.6518f)
					curveTo(6.2399f, 17.7727f, 5.2145f, 16.5233f, 4.609f, 15.0615f)
					curveTo(4.0035f, 13.5997f, 3.845f, 11.9911f, 4.1537f, 10.4393f)
					curveTo(4.4624f, 8.8874f, 5.2243f, 7.462f, 6.3432f, 6.3432f)
					curveTo(7.462f, 5.2243f, 8.8874f, 4.4624f, 10.4393f, 4.1537f)
					curveTo(11.9911f, 3.845f, 13.5997f, 4.0035f, 15.0615f, 4.609f)
					curveTo(16.5233f, 5.2145f, 17.7727f, 6.2398f, 18.6518f, 7.5554f)
					curveTo(19.5308f, 8.871f, 20.0f, 10.4177f, 20.0f, 12.0f)
					curveTo(20.0f, 14.1217f, 19.1572f, 16.1566f, 17.6569f, 17.6569f)
					curveTo(16.1566f, 19.1571f, 14.1217f, 20.0f, 12.0f, 20.0f)
					close()
				}
			}
		}.build()
		// This is non-null because the assignment above always stores a built vector before this
		// read.
		return _EmojiSmile!!
	}
