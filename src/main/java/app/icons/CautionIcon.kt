/*
 * Lazily builds the filled caution icon, a rounded triangle with an exclamation mark cut out, and
 * caches it in a file-private field, so the path is built on the first read and reused afterwards.
 */
package app.icons

import app.theme.IconsRegularSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Extension on IconsRegularSet whose receiver is never read; it only places the icon under that
 * set for callers.
 */
public val IconsRegularSet.caution: ImageVector
    get() {
        if (_caution != null) {
            return _caution!!
        }
        _caution = ImageVector.Builder(
            name = "CautionFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd makes the two inner rectangles holes: points inside them are enclosed by
            // both the triangle and a rectangle, an even count, so they stay unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Rounded triangle outline spanning roughly x 2 to 22 and y 3.7 to 20.2, with a
                // curve at each corner.
                moveTo(14.2981f, 5.1103f)
                lineTo(14.4066f, 5.2583f)
                lineTo(21.5519f, 15.6601f)
                curveTo(21.8839f, 16.1434f, 22.0616f, 16.7158f, 22.0616f, 17.3021f)
                curveTo(22.0616f, 18.8465f, 20.8543f, 20.109f, 19.332f, 20.1972f)
                lineTo(19.1616f, 20.2021f)
                horizontalLineTo(4.9003f)
                curveTo(4.3159f, 20.2021f, 3.7452f, 20.0256f, 3.2629f, 19.6956f)
                curveTo(1.9918f, 18.8261f, 1.63f, 17.1241f, 2.4079f, 15.8193f)
                lineTo(2.5068f, 15.6647f)
                lineTo(9.6228f, 5.2628f)
                curveTo(9.7843f, 5.0267f, 9.9797f, 4.8161f, 10.2023f, 4.6376f)
                lineTo(10.3743f, 4.5099f)
                lineTo(10.5287f, 4.4108f)
                curveTo(11.7799f, 3.6615f, 13.3991f, 3.962f, 14.2981f, 5.1103f)
                close()
                // Dot of the mark: a 2 by 2 square from (11, 15) to (13, 17).
                moveTo(13.0f, 15.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.0f)
                close()
                // Bar of the mark: 2 units wide, running from y 8.5 down to 13, which leaves a
                // 2-unit gap above the dot.
                moveTo(13.0f, 8.5f)
                horizontalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(8.5f)
                close()
            }
        }.build()
        // Non-null here because the field was assigned just above.
        return _caution!!
    }

private var _caution: ImageVector? = null
