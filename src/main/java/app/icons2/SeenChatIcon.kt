/*
 * Builds a 24-by-24 double check mark the first time it is read, inside one untransformed group,
 * and caches it in a file-private variable. Later reads return the cached vector. The group is
 * closed with clearGroup before build(), and the result is stored only once build() returns.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

private var cachedSeenChat: ImageVector? = null

val IconsOutlinedSet.SeenChat: ImageVector
    get() {
        cachedSeenChat?.let { return it }

        val imageVectorBuilder = ImageVector.Builder(
            name = "SeenChat",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        val group = imageVectorBuilder.addGroup(
            name = "",
            rotate = 0.0f,
            pivotX = 0.0f,
            pivotY = 0.0f,
            scaleX = 1.0f,
            scaleY = 1.0f,
            translationX = 0.0f,
            translationY = 0.0f,
            clipPathData = EmptyPath
        ).apply {
            addPath(
                pathData = PathData {
                    // First check is a slanted band whose ends (14.4836,6.4841) and
                    // (15.5844,7.5849) differ by 1.1008 on each axis, a width of about 1.56 units.
                    // It runs down-left to a point near (6.83,16.45) and back up the short arm to
                    // (2.8684,12.6216).
                    moveTo(14.4836f, 6.4841f)
                    lineTo(15.5844f, 7.5849f)
                    lineTo(6.8273f, 16.4496f)
                    lineTo(2.8684f, 12.6216f)
                    lineTo(3.9692f, 11.5208f)
                    lineTo(6.827f, 14.2479f)
                    lineTo(14.4836f, 6.4841f)
                    close()
                    // Second check is the first shifted right by 4.4912 (18.9748 − 14.4836), but
                    // its short arm stops at (10.2551,15.3717) instead of reaching x ≈ 2.87, so
                    // only a stub of that arm is drawn.
                    moveTo(18.9748f, 6.4841f)
                    lineTo(20.0756f, 7.5849f)
                    lineTo(11.3185f, 16.4496f)
                    lineTo(10.2551f, 15.3717f)
                    lineTo(11.3182f, 14.2479f)
                    lineTo(18.9748f, 6.4841f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            )
        }
        // Closes the group opened by addGroup before the vector is built.
        group.clearGroup()
        return imageVectorBuilder.build().also { cachedSeenChat = it }
    }
