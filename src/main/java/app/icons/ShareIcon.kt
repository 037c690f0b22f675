/*
 * Lazily builds a 24 by 24 black vector image and caches it in a file-private field, so later
 * reads return the same ImageVector. One closed NonZero subpath traces three discs joined by two
 * bands, each band linking a right-hand disc to the left one. Because discs and bands share a
 * single outline, the whole shape fills solid.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

public val IconsRegularSet.Share: ImageVector
    get() {
        // Returns the stored image when present; the field is never reset in this file.
        if (_share != null) {
            return _share!!
        }
        _share = Builder(name = "ShareFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group uses default arguments, so it applies no transform or clip.
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Starts at the top of the bottom-right disc (centre (17.5, 19.04), radius
                    // 3.42) and heads along the lower band's upper edge toward the left disc.
                    moveTo(17.5f, 15.62f)
                    curveTo(16.7403f, 15.62f, 16.052f, 15.8749f, 15.4931f, 16.2842f)
                    lineTo(8.9658f, 12.485f)
                    curveTo(8.9864f, 12.3437f, 9.0f, 12.195f, 9.0f, 12.04f)
                    curveTo(9.0f, 11.885f, 8.9864f, 11.7362f, 8.9658f, 11.5948f)
                    lineTo(15.4095f, 7.8383f)
                    curveTo(15.9919f, 8.2753f, 16.711f, 8.54f, 17.5f, 8.54f)
                    // These curves trace most of the top-right disc (centre (17.5, 5.04), radius
                    // 3.5) before the path leaves along the upper band's lower edge.
                    curveTo(19.4361f, 8.54f, 21.0f, 6.9762f, 21.0f, 5.04f)
                    curveTo(21.0f, 3.1039f, 19.4361f, 1.54f, 17.5f, 1.54f)
                    curveTo(15.5639f, 1.54f, 14.0f, 3.1039f, 14.0f, 5.04f)
                    curveTo(14.0f, 5.1951f, 14.0137f, 5.3439f, 14.0342f, 5.4853f)
                    lineTo(7.5905f, 9.2418f)
                    curveTo(7.0081f, 8.8048f, 6.2891f, 8.54f, 5.5f, 8.54f)
                    // Left disc, centre (5.5, 12.04), radius 3.5. Its control points sit 1.9361
                    // from their end points, and 1.9361 / 3.5 ≈ 0.553.
                    curveTo(3.5639f, 8.54f, 2.0f, 10.1039f, 2.0f, 12.04f)
                    curveTo(2.0f, 13.9762f, 3.5639f, 15.54f, 5.5f, 15.54f)
                    curveTo(6.2889f, 15.54f, 7.0079f, 15.2754f, 7.5902f, 14.8385f)
                    lineTo(14.1056f, 18.6452f)
                    curveTo(14.0892f, 18.7744f, 14.08f, 18.9065f, 14.08f, 19.04f)
                    curveTo(14.08f, 20.9262f, 15.6139f, 22.46f, 17.5f, 22.46f)
                    curveTo(19.3861f, 22.46f, 20.92f, 20.9262f, 20.92f, 19.04f)
                    curveTo(20.92f, 17.1539f, 19.3861f, 15.62f, 17.5f, 15.62f)
                    close()
                }
            }
        }
            .build()
        return _share!!
    }

/**
 * Cached image, which stays null until the property is first read.
 */
private var _share: ImageVector? = null
