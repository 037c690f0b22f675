/*
 * Builds the SendChat vector on first access and caches it in this file's private cachedIcon for
 * every later read. Its single path uses the non-zero fill rule, so the hollow comes from winding
 * direction: the outer subpath runs clockwise on screen and the inner one counterclockwise. The
 * inner outline also pushes a rounded bar in from its right side, and that bar stays filled.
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
 * The getter uses no member of the receiver, only cachedIcon.
 */
val IconsOutlinedSet.SendChat: ImageVector
	get() {
		// A repeat read returns here and skips the builder entirely.
		if (cachedIcon != null) return cachedIcon!!

		cachedIcon = ImageVector.Builder(
			name = "SendChat",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			group(
				name = "",
				clipPathData = PathData {  },
			) {
				// Under NonZero, a point's fill depends on the summed winding of both subpaths.
				// Inside only the outer loop the sum is 1, so it is filled. Inside both loops it
				// is 1 − 1 = 0, so it is empty.
				path(
					fill = SolidColor(Color(0xFF000000)),
					stroke = null,
					strokeLineWidth = 0.0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f,
					pathFillType = PathFillType.NonZero,
				) {
					// The outer loop goes right along the top edge to (17.6625, 2.3144), down the
					// right side, left along the bottom, and up the rounded left end. That is
					// clockwise in screen coordinates, where y grows downward.
					moveTo(3.6625f, 9.3164f)
					lineTo(17.6625f, 2.3144f)
					curveTo(18.2151f, 2.0393f, 18.8389f, 1.9414f, 19.4491f, 2.0339f)
					curveTo(20.0593f, 2.1265f, 20.6261f, 2.4051f, 21.0722f, 2.8316f)
					curveTo(21.5183f, 3.2582f, 21.8221f, 3.812f, 21.9421f, 4.4176f)
					curveTo(22.062f, 5.0231f, 21.9923f, 5.651f, 21.7425f, 6.2155f)
					lineTo(19.3425f, 11.587f)
					curveTo(19.2881f, 11.7169f, 19.26f, 11.8563f, 19.26f, 11.9971f)
					curveTo(19.26f, 12.138f, 19.2881f, 12.2774f, 19.3425f, 12.4073f)
					lineTo(21.7425f, 17.7788f)
					curveTo(21.9458f, 18.2356f, 22.0318f, 18.7361f, 21.9926f, 19.2346f)
					curveTo(21.9534f, 19.7331f, 21.7902f, 20.2139f, 21.518f, 20.6333f)
					curveTo(21.2457f, 21.0527f, 20.873f, 21.3974f, 20.4337f, 21.6361f)
					curveTo(19.9944f, 21.8748f, 19.5025f, 21.9999f, 19.0025f, 22.0f)
					curveTo(18.5343f, 21.9953f, 18.0731f, 21.886f, 17.6525f, 21.6799f)
					lineTo(3.6525f, 14.6779f)
					curveTo(3.156f, 14.428f, 2.7385f, 14.045f, 2.4469f, 13.5717f)
					curveTo(2.1552f, 13.0983f, 2.0007f, 12.5532f, 2.0007f, 11.9971f)
					curveTo(2.0007f, 11.4411f, 2.1552f, 10.896f, 2.4469f, 10.4226f)
					curveTo(2.7385f, 9.9492f, 3.156f, 9.5662f, 3.6525f, 9.3164f)
					horizontalLineTo(3.6625f)
					close()
					// The inner loop starts on the bottom edge heading right to (18.5525,
					// 19.8894), climbs the right side, and comes back left along the top. That is
					// counterclockwise, so it cancels the outer loop's winding.
					moveTo(4.5525f, 12.8874f)
					lineTo(18.5525f, 19.8894f)
					curveTo(18.7364f, 19.9777f, 18.9428f, 20.0077f, 19.1442f, 19.9753f)
					curveTo(19.3455f, 19.9429f, 19.5321f, 19.8497f, 19.679f, 19.7082f)
					curveTo(19.8259f, 19.5667f, 19.9261f, 19.3837f, 19.966f, 19.1836f)
					curveTo(20.006f, 18.9836f, 19.9838f, 18.7761f, 19.9025f, 18.589f)
					lineTo(17.5125f, 13.2175f)
					curveTo(17.4816f, 13.1458f, 17.4549f, 13.0723f, 17.4325f, 12.9974f)
					// The lines at y 12.9974 and y 10.9968 reach in to x 10.5425 and join through
					// a half-round end of radius about 1 around (10.5425, 11.9971). This leaves a
					// filled bar about 2 units tall outside the hole.
					horizontalLineTo(10.5425f)
					curveTo(10.2773f, 12.9974f, 10.023f, 12.892f, 9.8354f, 12.7044f)
					curveTo(9.6479f, 12.5169f, 9.5426f, 12.2624f, 9.5426f, 11.9971f)
					curveTo(9.5426f, 11.7318f, 9.6479f, 11.4774f, 9.8354f, 11.2898f)
					curveTo(10.023f, 11.1022f, 10.2773f, 10.9968f, 10.5425f, 10.9968f)
					horizontalLineTo(17.4325f)
					curveTo(17.4549f, 10.922f, 17.4816f, 10.8485f, 17.5125f, 10.7768f)
					lineTo(19.9025f, 5.4052f)
					curveTo(19.9838f, 5.2182f, 20.006f, 5.0107f, 19.966f, 4.8106f)
					curveTo(19.9261f, 4.6106f, 19.8259f, 4.4276f, 19.679f, 4.2861f)
					curveTo(19.5321f, 4.1446f, 19.3455f, 4.0514f, 19.1442f, 4.019f)
					curveTo(18.9428f, 3.9866f, 18.7364f, 4.0166f, 18.5525f, 4.1049f)
					lineTo(4.5525f, 11.1069f)
					curveTo(4.3888f, 11.1908f, 4.2513f, 11.3184f, 4.1553f, 11.4754f)
					curveTo(4.0593f, 11.6325f, 4.0085f, 11.813f, 4.0085f, 11.9971f)
					curveTo(4.0085f, 12.1812f, 4.0593f, 12.3618f, 4.1553f, 12.5188f)
					curveTo(4.2513f, 12.6759f, 4.3888f, 12.8034f, 4.5525f, 12.8874f)
					close()
				}
			}
		}.build()

		// Every later read returns this same instance.
		return cachedIcon!!
	}

/**
 * File-private, so each icon file keeps its own cache under this name. It is null until SendChat
 * is first read.
 */
@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
