/*
 * Provides a 24 by 24 calendar icon as an extension property on IconsRegularSet. It builds the
 * ImageVector from two filled paths on the first read and returns the same instance on every later
 * read. The first path draws the header bar with two tabs. The second draws the body with six
 * round holes punched out. The built vector lives in a private file-level variable that only this
 * getter assigns.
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

/**
 * The getter builds only when the cache is null, then returns the stored value, so all callers
 * share one ImageVector instance.
 */
val IconsRegularSet.calendar: ImageVector
    get() {
        // A non-null cache means an earlier read already built the icon.
        if (cachedCalendarIcon != null) {
            return cachedCalendarIcon!!
        }
        // The default size is 24.dp square and the viewport is 24 by 24, so one path unit maps to
        // one dp; every coordinate below lies within 2..22.
        cachedCalendarIcon = ImageVector.Builder(
            name = "CalendarFill",
            24.dp, 24.dp,
            24f, 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Header contour: a bar from y = 2..8 wide, spanning y = 4 to 8 and x = 2 to
                    // 22, with radius-3 top corners. Each corner is two cubic segments meeting
                    // near (21.12, 4.88).
                    moveTo(18f, 4f)
                    horizontalLineTo(19f)
                    curveTo(19.7956f, 4f, 20.5587f, 4.3161f, 21.1213f, 4.8787f)
                    curveTo(21.6839f, 5.4413f, 22f, 6.2043f, 22f, 7f)
                    verticalLineTo(8f)
                    horizontalLineTo(2f)
                    verticalLineTo(7f)
                    curveTo(2f, 6.2043f, 2.3161f, 5.4413f, 2.8787f, 4.8787f)
                    curveTo(3.4413f, 4.3161f, 4.2043f, 4f, 5f, 4f)
                    horizontalLineTo(6f)
                    // The left tab rises from the bar to y = 2 between x = 6 and 8, topped by a
                    // half circle of radius 1 centred at (7, 3).
                    verticalLineTo(3f)
                    curveTo(6f, 2.7348f, 6.1054f, 2.4804f, 6.2929f, 2.2929f)
                    curveTo(6.4804f, 2.1054f, 6.7348f, 2f, 7f, 2f)
                    curveTo(7.2652f, 2f, 7.5196f, 2.1054f, 7.7071f, 2.2929f)
                    curveTo(7.8946f, 2.4804f, 8f, 2.7348f, 8f, 3f)
                    verticalLineTo(4f)
                    // The right tab repeats the left one shifted by 10 units, spanning x = 16..18.
                    horizontalLineTo(16f)
                    verticalLineTo(3f)
                    curveTo(16f, 2.7348f, 16.1054f, 2.4804f, 16.2929f, 2.2929f)
                    curveTo(16.4804f, 2.1054f, 16.7348f, 2f, 17f, 2f)
                    curveTo(17.2652f, 2f, 17.5196f, 2.1054f, 17.7071f, 2.2929f)
                    curveTo(17.8946f, 2.4804f, 18f, 2.7348f, 18f, 3f)
                    verticalLineTo(4f)
                    close()
                }
                // EvenOdd is what makes the six dot contours holes. The body outline and the dot
                // at (12, 13) both wind clockwise on screen, so NonZero would fill that dot.
                // EvenOdd leaves any area enclosed twice empty, whatever its direction.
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
                    // Body spans x = 2..22 and y = 10..22 with radius-3 bottom corners, leaving a
                    // 2-unit gap below the header, which ends at y = 8.
                    moveTo(2f, 10f)
                    horizontalLineTo(22f)
                    verticalLineTo(19f)
                    curveTo(22f, 19.7956f, 21.6839f, 20.5587f, 21.1213f, 21.1213f)
                    curveTo(20.5587f, 21.6839f, 19.7956f, 22f, 19f, 22f)
                    horizontalLineTo(5f)
                    curveTo(4.2043f, 22f, 3.4413f, 21.6839f, 2.8787f, 21.1213f)
                    curveTo(2.3161f, 20.5587f, 2f, 19.7956f, 2f, 19f)
                    verticalLineTo(10f)
                    close()
                    // Six dots, each about 2 across, sit in a 3 by 2 grid centred near x = 7, 12,
                    // 17 and y = 13, 17. Each contour starts at its leftmost point.
                    moveTo(11f, 13.0006f)
                    curveTo(11.0003f, 12.4479f, 11.4485f, 12f, 12.0013f, 12f)
                    curveTo(12.5542f, 12f, 13.0025f, 12.4483f, 13.0025f, 13.0013f)
                    curveTo(13.0025f, 13.5542f, 12.5542f, 14.0025f, 12.0013f, 14.0025f)
                    curveTo(11.4483f, 14.0025f, 11f, 13.5536f, 11f, 13.0006f)
                    // This curve stays on x = 11 and moves less than 0.0005 units, so it adds
                    // nothing visible before the dot closes.
                    curveTo(11f, 13.0004f, 11f, 13.0008f, 11f, 13.0006f)
                    close()
                    // This dot is traced in the opposite direction to the one at (12, 13); under
                    // EvenOdd the direction does not affect the hole.
                    moveTo(16f, 13.0006f)
                    curveTo(16f, 13.0004f, 16f, 13.0008f, 16f, 13.0006f)
                    curveTo(16f, 13.5536f, 16.4483f, 14.0025f, 17.0013f, 14.0025f)
                    curveTo(17.5542f, 14.0025f, 18.0025f, 13.5542f, 18.0025f, 13.0013f)
                    curveTo(18.0025f, 12.4483f, 17.5542f, 12f, 17.0013f, 12f)
                    curveTo(17.0013f, 12f, 17.0012f, 12f, 17.0013f, 12f)
                    curveTo(16.4485f, 12f, 16.0003f, 12.448f, 16f, 13.0006f)
                    close()
                    moveTo(11f, 17.0006f)
                    curveTo(11.0003f, 16.4479f, 11.4485f, 16f, 12.0013f, 16f)
                    curveTo(12.5542f, 16f, 13.0025f, 16.4483f, 13.0025f, 17.0013f)
                    curveTo(13.0025f, 17.5542f, 12.5542f, 18.0025f, 12.0013f, 18.0025f)
                    curveTo(11.4483f, 18.0025f, 11f, 17.5536f, 11f, 17.0006f)
                    curveTo(11f, 17.0004f, 11f, 17.0008f, 11f, 17.0006f)
                    close()
                    moveTo(16f, 17.0006f)
                    curveTo(16.0003f, 16.4479f, 16.4485f, 16f, 17.0013f, 16f)
                    curveTo(17.5542f, 16f, 18.0025f, 16.4483f, 18.0025f, 17.0013f)
                    curveTo(18.0025f, 17.5542f, 17.5542f, 18.0025f, 17.0013f, 18.0025f)
                    curveTo(16.4483f, 18.0025f, 16f, 17.5536f, 16f, 17.0006f)
                    curveTo(16f, 17.0004f, 16f, 17.0008f, 16f, 17.0006f)
                    close()
                    moveTo(6f, 13.0006f)
                    curveTo(6f, 13.0004f, 6f, 13.0008f, 6f, 13.0006f)
                    curveTo(6f, 13.5536f, 6.4483f, 14.0025f, 7.0012f, 14.0025f)
                    curveTo(7.5542f, 14.0025f, 8.0025f, 13.5542f, 8.0025f, 13.0013f)
                    curveTo(8.0025f, 12.4483f, 7.5542f, 12f, 7.0012f, 12f)
                    curveTo(7.0013f, 12f, 7.0012f, 12f, 7.0012f, 12f)
                    curveTo(6.4485f, 12f, 6.0003f, 12.448f, 6f, 13.0006f)
                    close()
                    moveTo(6f, 17.0006f)
                    curveTo(6.0003f, 16.4479f, 6.4485f, 16f, 7.0012f, 16f)
                    curveTo(7.5542f, 16f, 8.0025f, 16.4483f, 8.0025f, 17.0013f)
                    curveTo(8.0025f, 17.5542f, 7.5542f, 18.0025f, 7.0012f, 18.0025f)
                    curveTo(6.4483f, 18.0025f, 6f, 17.5536f, 6f, 17.0006f)
                    curveTo(6f, 17.0004f, 6f, 17.0008f, 6f, 17.0006f)
                    close()
                }
            }
        }.build()
        return cachedCalendarIcon!!
    }

/**
 * Holds the built calendar vector. It is null until the first read of calendar, and only that
 * getter assigns it, always with a non-null value.
 */
private var cachedCalendarIcon: ImageVector? = null
