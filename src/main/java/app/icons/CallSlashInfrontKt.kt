/*
 * Builds a 24 by 24 vector image of a diagonal bar running from upper right to lower left, with
 * two filled shapes beside it, and exposes it as an extension property on IconsRegularSet. The
 * first read of the property builds the ImageVector and stores it in a file-private variable.
 * Every later read returns that same stored instance. All three paths use one black fill and no
 * stroke, so the stroke settings have no visible effect.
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
 * Holds the built image. It stays null until CallSlashInfront is first read, and nothing here
 * resets it.
 */
private var _callSlashInfront: ImageVector? = null

public val IconsRegularSet.CallSlashInfront: ImageVector
    get() {
        // Once the image exists, the builder below is skipped and the stored instance is returned.
        if (_callSlashInfront != null) return _callSlashInfront!!

        // The viewport and the default size are both 24, so one path unit draws as one dp unless
        // the image is scaled.
        _callSlashInfront = ImageVector.Builder(
            name = "CallSlashInfrontFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The bar is a single four-sided contour, so the even-odd rule fills it exactly as
            // non-zero would.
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
                // Each long side of the bar runs 16.5 units left and 17 units down. Each short
                // end, such as (18.7176, 4.6965) to (17.2825, 3.3035), is about 2 units across.
                moveTo(18.7176f, 4.6965f)
                lineTo(2.2176f, 21.6965f)
                lineTo(0.7825f, 20.3035f)
                lineTo(17.2825f, 3.3035f)
                lineTo(18.7176f, 4.6965f)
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
                moveTo(16.4801f, 14.82f)
                curveTo(17.5901f, 15.18f, 18.7801f, 15.38f, 20.0101f, 15.38f)
                curveTo(20.5501f, 15.38f, 21.0001f, 15.83f, 21.0001f, 16.37f)
                verticalLineTo(19.82f)
                curveTo(21.0001f, 20.37f, 20.7201f, 21.0f, 20.0101f, 21.0f)
                curveTo(16.0018f, 21.0f, 12.2827f, 19.5598f, 9.3507f, 17.1748f)
                // This cut edge runs parallel to the next shape's cut edge, offset by (1.4846,
                // 1.3421), which is about 2 units. That offset leaves a clear gap between the two
                // shapes.
                lineTo(11.1675f, 15.3089f)
                curveTo(12.0321f, 15.9959f, 12.9561f, 16.5797f, 13.9001f, 17.03f)
                lineTo(15.4701f, 15.06f)
                curveTo(15.7401f, 14.79f, 16.1301f, 14.7f, 16.4801f, 14.82f)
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
                // This shape sits in the upper-left corner. Its far corner is rounded near (4.19,
                // 3.0), and it reaches down to the bar.
                moveTo(9.6829f, 13.9668f)
                curveTo(8.5941f, 12.8491f, 7.6673f, 11.5659f, 7.01f, 10.2f)
                lineTo(8.96f, 8.54f)
                curveTo(9.2301f, 8.26f, 9.3101f, 7.87f, 9.2001f, 7.52f)
                curveTo(8.8301f, 6.41f, 8.64f, 5.22f, 8.64f, 3.99f)
                curveTo(8.64f, 3.45f, 8.1901f, 3.0f, 7.6501f, 3.0f)
                horizontalLineTo(4.1901f)
                curveTo(3.65f, 3.0f, 3.0001f, 3.24f, 3.0001f, 3.99f)
                curveTo(3.0001f, 8.5586f, 4.8695f, 12.7475f, 7.8734f, 15.8252f)
                // This closing edge lies on the bar's lower edge, so the shape stops flush with
                // the bar. For example, at x = 9.6829 the bar's lower edge passes y ≈ 14.0, which
                // matches this contour's start point.
                lineTo(9.6829f, 13.9668f)
                close()
            }
        }.build()

        // The value is non-null here because the assignment above has just run.
        return _callSlashInfront!!
    }
