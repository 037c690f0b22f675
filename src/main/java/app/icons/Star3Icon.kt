/*
 * Builds a rounded five-pointed star with a nonzero fill on first access and caches it in a
 * file-private field for later reads.
 */
package app.icons

import app.theme.IconsRegularSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRegularSet.star3: ImageVector
    get() {
        if (_star3 != null) {
            return _star3!!
        }
        _star3 = ImageVector.Builder(
            name = "Star3",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Group with no name, rotation, scale or translation, so it adds no transform to the
            // path inside it.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // A single closed outline that alternates between five inner corners, such as
                    // (12, 17.27) at the bottom and (16.54, 13.98) at the lower right, and five
                    // tips, each rounded by one cubic curve.
                    moveTo(12.0f, 17.27f)
                    lineTo(16.15f, 19.78f)
                    curveTo(16.91f, 20.24f, 17.8399f, 19.56f, 17.6399f, 18.7f)
                    lineTo(16.54f, 13.98f)
                    lineTo(20.2099f, 10.8f)
                    curveTo(20.8799f, 10.22f, 20.5199f, 9.12f, 19.6399f, 9.05f)
                    lineTo(14.81f, 8.64f)
                    lineTo(12.92f, 4.18f)
                    // Top tip: the curve from x 12.92 to 11.08 rises above y 4.18 using controls
                    // at y 3.37, which rounds the point instead of ending it in a sharp corner.
                    curveTo(12.58f, 3.37f, 11.42f, 3.37f, 11.08f, 4.18f)
                    lineTo(9.1899f, 8.63f)
                    lineTo(4.36f, 9.04f)
                    curveTo(3.4799f, 9.11f, 3.12f, 10.21f, 3.7899f, 10.79f)
                    lineTo(7.4599f, 13.97f)
                    lineTo(6.36f, 18.69f)
                    curveTo(6.1599f, 19.55f, 7.09f, 20.23f, 7.8499f, 19.77f)
                    lineTo(12.0f, 17.27f)
                    close()
                }
            }
        }.build()
        return _star3!!
    }

/**
 * Holds the built star after the first read; it is private to this file.
 */
private var _star3: ImageVector? = null
