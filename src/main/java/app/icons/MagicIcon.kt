/*
 * Lazily builds a 24 by 24 black vector image of three four-pointed stars and caches it in a
 * file-private field, so later reads return the same ImageVector. All three stars are subpaths of
 * one NonZero path inside a group.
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

public val IconsRegularSet.Magic: ImageVector
    get() {
        // Returns the stored image when present; the field is assigned once below and is never
        // reset in this file.
        if (_magic != null) {
            return _magic!!
        }
        _magic = Builder(name = "Magic", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group uses default arguments, so it applies no rotation, scaling, translation or
            // clipping.
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Each star alternates tips and inner points; this one has tips at x 1.00 and
                    // 8.35 and at y 0.975 and 8.125, with inner points 1.075 either side of x
                    // 4.675.
                    moveTo(4.6751f, 8.125f)
                    lineTo(5.7501f, 5.625f)
                    lineTo(8.3501f, 4.475f)
                    lineTo(5.7501f, 3.35f)
                    lineTo(4.6751f, 0.975f)
                    lineTo(3.6001f, 3.35f)
                    lineTo(1.0001f, 4.475f)
                    lineTo(3.6001f, 5.625f)
                    lineTo(4.6751f, 8.125f)
                    close()
                    // Second small star, the same width as the first, spanning y 15.825 to 23.0.
                    moveTo(4.6751f, 23.0f)
                    lineTo(5.7501f, 20.6f)
                    lineTo(8.3501f, 19.475f)
                    lineTo(5.7501f, 18.35f)
                    lineTo(4.6751f, 15.825f)
                    lineTo(3.6001f, 18.35f)
                    lineTo(1.0001f, 19.475f)
                    lineTo(3.6001f, 20.6f)
                    lineTo(4.6751f, 23.0f)
                    close()
                    // Largest star, about twice the size of the others: 14.65 wide (8.3251 to
                    // 22.9751) and 14.325 tall (4.825 to 19.15).
                    moveTo(15.6501f, 19.15f)
                    lineTo(17.9501f, 14.225f)
                    lineTo(22.9751f, 11.975f)
                    lineTo(17.9501f, 9.725f)
                    lineTo(15.6501f, 4.825f)
                    lineTo(13.3251f, 9.725f)
                    lineTo(8.3251f, 11.975f)
                    lineTo(13.3251f, 14.225f)
                    lineTo(15.6501f, 19.15f)
                    close()
                }
            }
        }
            .build()
        return _magic!!
    }

/**
 * Cached image, which stays null until the property is first read.
 */
private var _magic: ImageVector? = null
