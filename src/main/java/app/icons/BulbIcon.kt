/*
 * Builds a 24 by 24 vector image on the first read of the Bulb extension property on
 * IconsRegularSet and stores it in a file-private nullable field. Every later read returns that
 * same ImageVector instead of building it again. The image is one black, unstroked path with the
 * non-zero fill rule. It holds five closed subpaths: a half-round cap, a bar, a large rounded
 * body, and two four-pointed stars at the upper right.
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

public val IconsRegularSet.Bulb: ImageVector
    get() {
        // A non-null cache means the builder has already run. The double-bang is needed because
        // Kotlin cannot smart-cast a mutable top-level var.
        if (_Bulb != null) {
            return _Bulb!!
        }
        // The 24-unit viewport matches the 24 dp default size, so at default size one path unit
        // draws as one dp.
        _Bulb = ImageVector.Builder(
            name = "Tip-1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Runs from x 7 to 11 along y 20, then closes with two curves that dip to y 22
                    // and meet at x 9, giving a half-round cap 4 units wide.
                    moveTo(7.0f, 20.0f)
                    horizontalLineTo(11.0f)
                    curveTo(11.0f, 21.1f, 10.1f, 22.0f, 9.0f, 22.0f)
                    curveTo(7.9f, 22.0f, 7.0f, 21.1f, 7.0f, 20.0f)
                    close()
                    // A rectangle from x 5 to 13 and y 17 to 19. It leaves a 1-unit gap above the
                    // cap's edge at y 20 and below the body's flat base at y 16.
                    moveTo(5.0f, 19.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    close()
                    // Starts at (16.5, 9.5), curves down to a flat base at y 16 between x 5.27 and
                    // 12.73, and arches over a top at (9, 2). It is 15 units wide and centred on x
                    // 9, the same centre as the cap and the rectangle.
                    moveTo(16.5f, 9.5f)
                    curveTo(16.5f, 13.32f, 13.84f, 15.36f, 12.73f, 16.0f)
                    horizontalLineTo(5.27f)
                    curveTo(4.16f, 15.36f, 1.5f, 13.32f, 1.5f, 9.5f)
                    curveTo(1.5f, 5.36f, 4.86f, 2.0f, 9.0f, 2.0f)
                    curveTo(13.14f, 2.0f, 16.5f, 5.36f, 16.5f, 9.5f)
                    close()
                    // A small star centred at (22, 8) with tips 2 units out at (20, 8), (22, 10),
                    // (24, 8) and (22, 6). Its inner corners sit 0.63 from the centre on each
                    // axis.
                    moveTo(21.37f, 7.37f)
                    lineTo(20.0f, 8.0f)
                    lineTo(21.37f, 8.63f)
                    lineTo(22.0f, 10.0f)
                    lineTo(22.63f, 8.63f)
                    lineTo(24.0f, 8.0f)
                    lineTo(22.63f, 7.37f)
                    lineTo(22.0f, 6.0f)
                    lineTo(21.37f, 7.37f)
                    close()
                    // A larger star centred at (19, 3) whose tips reach x 16 to 22 and y 0 to 6.
                    // None of the five subpaths overlap, so each is painted whole.
                    moveTo(19.0f, 6.0f)
                    lineTo(19.94f, 3.94f)
                    lineTo(22.0f, 3.0f)
                    lineTo(19.94f, 2.06f)
                    lineTo(19.0f, 0.0f)
                    lineTo(18.06f, 2.06f)
                    lineTo(16.0f, 3.0f)
                    lineTo(18.06f, 3.94f)
                    lineTo(19.0f, 6.0f)
                    close()
                }
            }
        }.build()
        return _Bulb!!
    }

/**
 * Null until Bulb is first read; after that it keeps the built image, and nothing in this file
 * resets it.
 */
private var _Bulb: ImageVector? = null
