/*
 * Lazily builds a 24 by 24 unit outlined sad-face icon and keeps it in a file-private field, so
 * only the first read of the EmojiSad property runs the builder and later reads return that same
 * ImageVector. A single non-zero filled path inside a group holds five closed subpaths: the
 * frowning mouth, the left eye, the outer face circle, the inner face circle and the right eye.
 * The face outline comes out as a 2-unit ring because the inner circle winds the other way from
 * the outer one.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet
import androidx.compose.ui.graphics.vector.ImageVector

private var _EmojiSad: ImageVector? = null

/**
 * Surullinen hymiö -ikoni; rakennetaan ensimmäisellä käytöllä ja pidetään muistissa.
 */
public val IconsOutlinedSet.EmojiSad: ImageVector get() {
    // Reads the cache before building; the !! is needed because a mutable top-level var cannot be
    // smart-cast.
    if (_EmojiSad != null) {
        return _EmojiSad!!
    }
    _EmojiSad = Builder(name = "Emoji-sad", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // The group is given no transform, so the path coordinates are used as they stand on the
        // viewport.
        group {
            // With NonZero filling a hole only appears where opposite windings cancel, so the
            // direction each subpath is drawn in decides what gets painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The mouth is one closed band: a rounded cap at the left end, the lower edge
                // through (12, 16.0272), a right cap, then the upper edge through (12, 14.0485)
                // back to the start; it is about 2 units thick at the middle and both edges bend
                // upward, giving a frown.
                moveTo(8.36f, 15.3301f)
                curveTo(8.1584f, 15.4993f, 8.0318f, 15.7413f, 8.0074f, 16.0034f)
                curveTo(7.9831f, 16.2654f, 8.0631f, 16.5266f, 8.23f, 16.7301f)
                curveTo(8.3139f, 16.8313f, 8.4171f, 16.915f, 8.5334f, 16.9764f)
                curveTo(8.6497f, 17.0377f, 8.7771f, 17.0755f, 8.908f, 17.0876f)
                curveTo(9.039f, 17.0997f, 9.1711f, 17.0858f, 9.2967f, 17.0467f)
                curveTo(9.4223f, 17.0077f, 9.539f, 16.9443f, 9.64f, 16.8601f)
                curveTo(10.3085f, 16.3211f, 11.1413f, 16.0272f, 12.0f, 16.0272f)
                curveTo(12.8587f, 16.0272f, 13.6915f, 16.3211f, 14.36f, 16.8601f)
                curveTo(14.4611f, 16.9443f, 14.5777f, 17.0077f, 14.7033f, 17.0467f)
                curveTo(14.8289f, 17.0858f, 14.961f, 17.0997f, 15.092f, 17.0876f)
                curveTo(15.223f, 17.0755f, 15.3503f, 17.0377f, 15.4666f, 16.9764f)
                curveTo(15.583f, 16.915f, 15.6861f, 16.8313f, 15.77f, 16.7301f)
                curveTo(15.9369f, 16.5266f, 16.0169f, 16.2654f, 15.9926f, 16.0034f)
                curveTo(15.9683f, 15.7413f, 15.8416f, 15.4993f, 15.64f, 15.3301f)
                curveTo(14.6081f, 14.5006f, 13.3239f, 14.0485f, 12.0f, 14.0485f)
                curveTo(10.6761f, 14.0485f, 9.3919f, 14.5006f, 8.36f, 15.3301f)
                close()
                // Left eye: a radius-1 dot centred at (9, 10), drawn as a closed loop starting
                // from its bottom point.
                moveTo(9.0f, 11.0001f)
                curveTo(9.1978f, 11.0001f, 9.3911f, 10.9414f, 9.5556f, 10.8315f)
                curveTo(9.72f, 10.7216f, 9.8482f, 10.5655f, 9.9239f, 10.3827f)
                curveTo(9.9996f, 10.2f, 10.0194f, 9.999f, 9.9808f, 9.805f)
                curveTo(9.9422f, 9.611f, 9.847f, 9.4328f, 9.7071f, 9.2929f)
                curveTo(9.5673f, 9.1531f, 9.3891f, 9.0579f, 9.1951f, 9.0193f)
                curveTo(9.0011f, 8.9807f, 8.8f, 9.0005f, 8.6173f, 9.0762f)
                curveTo(8.4346f, 9.1519f, 8.2784f, 9.28f, 8.1685f, 9.4445f)
                curveTo(8.0587f, 9.6089f, 8.0f, 9.8023f, 8.0f, 10.0001f)
                curveTo(8.0f, 10.2653f, 8.1054f, 10.5196f, 8.2929f, 10.7072f)
                curveTo(8.4804f, 10.8947f, 8.7348f, 11.0001f, 9.0f, 11.0001f)
                close()
                // Outer face circle of radius 10 around (12, 12), traced from the top through the
                // left side, the bottom and the right.
                moveTo(12.0f, 2.0001f)
                curveTo(10.0222f, 2.0001f, 8.0888f, 2.5865f, 6.4443f, 3.6854f)
                curveTo(4.7998f, 4.7842f, 3.5181f, 6.346f, 2.7612f, 8.1732f)
                curveTo(2.0043f, 10.0005f, 1.8063f, 12.0112f, 2.1922f, 13.951f)
                curveTo(2.578f, 15.8908f, 3.5304f, 17.6726f, 4.9289f, 19.0711f)
                curveTo(6.3275f, 20.4697f, 8.1093f, 21.4221f, 10.0491f, 21.8079f)
                curveTo(11.9889f, 22.1938f, 13.9996f, 21.9957f, 15.8268f, 21.2389f)
                curveTo(17.6541f, 20.482f, 19.2159f, 19.2003f, 20.3147f, 17.5558f)
                curveTo(21.4135f, 15.9113f, 22.0f, 13.9779f, 22.0f, 12.0001f)
                curveTo(22.0f, 10.6868f, 21.7413f, 9.3865f, 21.2388f, 8.1732f)
                curveTo(20.7363f, 6.96f, 19.9997f, 5.8576f, 19.0711f, 4.929f)
                curveTo(18.1425f, 4.0004f, 17.0401f, 3.2638f, 15.8268f, 2.7613f)
                curveTo(14.6136f, 2.2587f, 13.3132f, 2.0001f, 12.0f, 2.0001f)
                close()
                // Inner circle of radius 8 runs bottom, left, top, right, the reverse sense of the
                // outer circle, so their windings cancel and the middle of the face stays empty.
                moveTo(12.0f, 20.0001f)
                curveTo(10.4178f, 20.0001f, 8.871f, 19.5309f, 7.5554f, 18.6518f)
                curveTo(6.2399f, 17.7728f, 5.2145f, 16.5233f, 4.609f, 15.0615f)
                curveTo(4.0035f, 13.5997f, 3.845f, 11.9912f, 4.1537f, 10.4393f)
                curveTo(4.4624f, 8.8875f, 5.2243f, 7.462f, 6.3432f, 6.3432f)
                curveTo(7.462f, 5.2244f, 8.8874f, 4.4625f, 10.4393f, 4.1538f)
                curveTo(11.9911f, 3.8451f, 13.5997f, 4.0035f, 15.0615f, 4.609f)
                curveTo(16.5233f, 5.2145f, 17.7727f, 6.2399f, 18.6518f, 7.5555f)
                curveTo(19.5308f, 8.8711f, 20.0f, 10.4178f, 20.0f, 12.0001f)
                curveTo(20.0f, 14.1218f, 19.1572f, 16.1566f, 17.6569f, 17.6569f)
                curveTo(16.1566f, 19.1572f, 14.1217f, 20.0001f, 12.0f, 20.0001f)
                close()
                // Right eye, the mirror of the left at (15, 10); like the left eye it lies where
                // the face circles cancel to zero winding, so it is painted whichever way it
                // winds.
                moveTo(15.0f, 9.0001f)
                curveTo(14.8022f, 9.0001f, 14.6089f, 9.0587f, 14.4444f, 9.1686f)
                curveTo(14.28f, 9.2785f, 14.1518f, 9.4347f, 14.0761f, 9.6174f)
                curveTo(14.0004f, 9.8001f, 13.9806f, 10.0012f, 14.0192f, 10.1952f)
                curveTo(14.0578f, 10.3891f, 14.153f, 10.5673f, 14.2929f, 10.7072f)
                curveTo(14.4328f, 10.847f, 14.6109f, 10.9423f, 14.8049f, 10.9808f)
                curveTo(14.9989f, 11.0194f, 15.2f, 10.9996f, 15.3827f, 10.9239f)
                curveTo(15.5654f, 10.8483f, 15.7216f, 10.7201f, 15.8315f, 10.5556f)
                curveTo(15.9414f, 10.3912f, 16.0f, 10.1978f, 16.0f, 10.0001f)
                curveTo(16.0f, 9.7348f, 15.8946f, 9.4805f, 15.7071f, 9.2929f)
                curveTo(15.5196f, 9.1054f, 15.2652f, 9.0001f, 15.0f, 9.0001f)
                close()
            }
        }
    }
    .build()
    // The builder result was stored just above, so this !! cannot throw.
    return _EmojiSad!!
}
