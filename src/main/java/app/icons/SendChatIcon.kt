/*
 * Supplies a send-chat icon for IconsRegularSet as a 24 by 24 vector drawn from a single closed
 * outline inside a group with no name or transform. The getter builds the ImageVector on its first
 * read, stores it in _sendChat and returns that stored instance on later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

private var _sendChat: ImageVector? = null

val IconsRegularSet.sendChat: ImageVector
    get() {
        if (_sendChat != null) {
            return _sendChat!!
        }
        _sendChat = ImageVector.Builder(
            name = "SendChatFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // This path uses NonZero where the other paths in this document use EvenOdd. With
                // one closed subpath, the two rules differ only where the outline crosses itself.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline runs down-left to the rounded left tip near (2, 12), back out to
                    // (17.65, 21.68), and then round the lower right end.
                    moveTo(17.6625f, 2.3144f)
                    lineTo(3.6625f, 9.3164f)
                    horizontalLineTo(3.6525f)
                    curveTo(3.156f, 9.5662f, 2.7385f, 9.9492f, 2.4469f, 10.4226f)
                    curveTo(2.1552f, 10.896f, 2.0007f, 11.4411f, 2.0007f, 11.9971f)
                    curveTo(2.0007f, 12.5532f, 2.1552f, 13.0983f, 2.4469f, 13.5717f)
                    curveTo(2.7385f, 14.045f, 3.156f, 14.428f, 3.6525f, 14.6779f)
                    lineTo(17.6525f, 21.6799f)
                    curveTo(18.0731f, 21.886f, 18.5343f, 21.9953f, 19.0025f, 22.0f)
                    curveTo(19.5025f, 21.9999f, 19.9944f, 21.8748f, 20.4337f, 21.6361f)
                    curveTo(20.873f, 21.3974f, 21.2457f, 21.0527f, 21.518f, 20.6333f)
                    curveTo(21.7902f, 20.2139f, 21.9534f, 19.7331f, 21.9926f, 19.2346f)
                    curveTo(22.0318f, 18.7361f, 21.9458f, 18.2356f, 21.7425f, 17.7788f)
                    // From (21.74, 17.78) the edge cuts in to x 19.61. A slot 2 units tall then
                    // runs left and ends in a semicircle of radius 1 at x 11. Because the slot is
                    // part of this one outline, it needs no second subpath.
                    lineTo(19.6062f, 12.9974f)
                    horizontalLineTo(12.0026f)
                    curveTo(11.4503f, 12.9974f, 11.0026f, 12.5496f, 11.0026f, 11.9971f)
                    curveTo(11.0026f, 11.4447f, 11.4503f, 10.9968f, 12.0026f, 10.9968f)
                    horizontalLineTo(19.6062f)
                    // The edge goes back out to (21.74, 6.22), and the curves around the upper
                    // right end return to the start point.
                    lineTo(21.7425f, 6.2155f)
                    curveTo(21.9923f, 5.651f, 22.062f, 5.0231f, 21.9421f, 4.4176f)
                    curveTo(21.8221f, 3.812f, 21.5183f, 3.2582f, 21.0722f, 2.8316f)
                    curveTo(20.6261f, 2.4051f, 20.0593f, 2.1265f, 19.4491f, 2.0339f)
                    curveTo(18.8389f, 1.9414f, 18.2151f, 2.0393f, 17.6625f, 2.3144f)
                    close()
                }
            }
        }.build()
        return _sendChat!!
    }
