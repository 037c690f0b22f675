/*
 * Provides a 24 by 24 phone handset icon as an extension on IconsRegularSet. It is built from one
 * filled contour on the first read and cached in a private file-level variable for later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * The same lazy pattern applies: check the cache, build only when it is null, and return the
 * stored instance.
 */
val IconsRegularSet.callInfront: ImageVector
    get() {
        if (cachedCallInfrontIcon != null) {
            return cachedCallInfrontIcon!!
        }
        cachedCallInfrontIcon = ImageVector.Builder(
            name = "CallInfrontFill",
            24.dp, 24.dp,
            24f, 24f
        ).apply {
            // With one closed contour and no inner subpaths, EvenOdd fills the same area NonZero
            // would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts on the right near (20.01, 15.38) and traces the inner edge in
                // to (7.01, 10.2) and up to the top-left end at y = 3. It then follows the long
                // outer sweep from (3, 3.99) to (20.01, 21) and rises back to the start.
                moveTo(20.01f, 15.38f)
                curveTo(18.78f, 15.38f, 17.59f, 15.18f, 16.48f, 14.82f)
                curveTo(16.13f, 14.7f, 15.74f, 14.79f, 15.47f, 15.06f)
                lineTo(13.9f, 17.03f)
                curveTo(11.07f, 15.68f, 8.42f, 13.13f, 7.01f, 10.2f)
                lineTo(8.96f, 8.54f)
                curveTo(9.23f, 8.26f, 9.31f, 7.87f, 9.2f, 7.52f)
                curveTo(8.83f, 6.41f, 8.64f, 5.22f, 8.64f, 3.99f)
                curveTo(8.64f, 3.45f, 8.19f, 3f, 7.65f, 3f)
                horizontalLineTo(4.19f)
                curveTo(3.65f, 3f, 3f, 3.24f, 3f, 3.99f)
                curveTo(3f, 13.28f, 10.73f, 21f, 20.01f, 21f)
                curveTo(20.72f, 21f, 21f, 20.37f, 21f, 19.82f)
                verticalLineTo(16.37f)
                curveTo(21f, 15.83f, 20.55f, 15.38f, 20.01f, 15.38f)
                close()
            }
        }.build()
        return cachedCallInfrontIcon!!
    }

private var cachedCallInfrontIcon: ImageVector? = null
