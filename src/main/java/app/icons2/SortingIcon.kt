/*
 * Lazily builds and caches a 24 by 24 icon on IconsOutlinedSet, using the same check, build, store
 * and return steps on a file-private field. Its one black path has two closed subpaths that do not
 * overlap, so the even-odd fill draws both solid.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

val IconsOutlinedSet.Sorting: ImageVector
    get() {
        if (_sorting != null) return _sorting!!
        _sorting = ImageVector.Builder(
            name = "Sorting",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                    // First subpath: a shape pointing up with its tip at (7.922, 2) and a stem x
                    // 7.01 to 9.02 running down to y 18. Its side barbs reach out to x 3 and x
                    // 12.89.
                    moveTo(12.894f, 6.6538f)
                    lineTo(7.922f, 2.0f)
                    lineTo(3.0f, 6.6538f)
                    lineTo(4.383f, 8.104f)
                    lineTo(7.013f, 5.6841f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(9.02f)
                    verticalLineTo(5.6841f)
                    lineTo(11.542f, 8.104f)
                    lineTo(12.894f, 6.6538f)
                    close()
                    // Second subpath: the first one flipped top to bottom, with its tip at
                    // (16.086, 22) and a stem x 15.04 to 17.05 from y 6.07. Its barb near x 11.1
                    // stays below y 15.9, while the first's barb near x 11.5 stays above y 8.1, so
                    // the two never cross.
                    moveTo(19.647f, 15.897f)
                    lineTo(17.047f, 18.3169f)
                    verticalLineTo(6.0708f)
                    horizontalLineTo(15.04f)
                    verticalLineTo(18.3159f)
                    lineTo(12.488f, 15.896f)
                    lineTo(11.121f, 17.3462f)
                    lineTo(16.086f, 22.0f)
                    lineTo(21.0f, 17.3462f)
                    lineTo(19.647f, 15.897f)
                    close()
                }
            }
        }.build()
        return _sorting!!
    }

/**
 * Cache for the getter above; null until the first read, private to this file.
 */
private var _sorting: ImageVector? = null
