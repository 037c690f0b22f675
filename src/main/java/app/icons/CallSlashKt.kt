/*
 * Builds a 24 by 24 vector image of a diagonal bar running from upper left to lower right, with
 * two filled shapes beside it, and exposes it as an extension property on IconsRegularSet. The
 * first read builds the ImageVector and keeps it in a file-private variable. Every later read
 * returns that stored instance without rebuilding it. Each path has a black fill and no stroke.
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
 * Cache for the built image. It is null until CallSlash is first read, and nothing here clears it.
 */
private var _callSlash: ImageVector? = null

public val IconsRegularSet.CallSlash: ImageVector
    get() {
        // Once the image has been created, this returns it and skips the builder.
        if (_callSlash != null) return _callSlash!!

        // The viewport and default size are both 24, so one path unit maps to one dp at the
        // default size.
        _callSlash = ImageVector.Builder(
            name = "CallSlashFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill rule does not change this single four-sided contour, because even-odd and
            // non-zero fill it alike.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The bar spans x 3.0651 to 21.0002 and y 3.3035 to 21.6965. Its ends, such as
                // (3.0651, 4.6965) to (4.5002, 3.3035), are about 2 units wide.
                moveTo(3.0651f, 4.6965f)
                lineTo(19.5651f, 21.6965f)
                lineTo(21.0002f, 20.3035f)
                lineTo(4.5002f, 3.3035f)
                lineTo(3.0651f, 4.6965f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5.3027f, 14.82f)
                curveTo(4.1927f, 15.18f, 3.0027f, 15.38f, 1.7727f, 15.38f)
                curveTo(1.2327f, 15.38f, 0.7827f, 15.83f, 0.7827f, 16.37f)
                verticalLineTo(19.82f)
                curveTo(0.7827f, 20.37f, 1.0627f, 21.0f, 1.7727f, 21.0f)
                curveTo(5.7809f, 21.0f, 9.5f, 19.5598f, 12.432f, 17.1748f)
                // This cut edge is offset from the next shape's cut edge by (-1.4846, 1.3421),
                // about 2 units. That offset leaves a gap between the two shapes alongside the
                // bar.
                lineTo(10.6152f, 15.3089f)
                curveTo(9.7506f, 15.9959f, 8.8266f, 16.5797f, 7.8827f, 17.03f)
                lineTo(6.3127f, 15.06f)
                curveTo(6.0427f, 14.79f, 5.6527f, 14.7f, 5.3027f, 14.82f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This shape occupies the upper-right area and begins on the bar's lower edge. At
                // x = 12.0998 that edge passes y ≈ 14.0.
                moveTo(12.0998f, 13.9668f)
                curveTo(13.1886f, 12.8491f, 14.1154f, 11.5659f, 14.7727f, 10.2f)
                lineTo(12.8227f, 8.54f)
                curveTo(12.5527f, 8.26f, 12.4727f, 7.87f, 12.5827f, 7.52f)
                curveTo(12.9527f, 6.41f, 13.1427f, 5.22f, 13.1427f, 3.99f)
                curveTo(13.1427f, 3.45f, 13.5927f, 3.0f, 14.1327f, 3.0f)
                horizontalLineTo(17.5927f)
                curveTo(18.1327f, 3.0f, 18.7827f, 3.24f, 18.7827f, 3.99f)
                curveTo(18.7827f, 8.5586f, 16.9132f, 12.7475f, 13.9094f, 15.8252f)
                // This closing edge has a slope of about 1.03, the same as the bar's 17 over 16.5,
                // so this shape's cut side lies flush against the bar.
                lineTo(12.0998f, 13.9668f)
                close()
            }
        }.build()

        // The value is non-null here because the assignment above has just run.
        return _callSlash!!
    }
