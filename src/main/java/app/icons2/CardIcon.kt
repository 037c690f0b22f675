/*
 * Builds the Card icon for IconsOutlinedSet once and stores it in a file-private field, so only
 * the first read of the property runs the path code and later reads get the same ImageVector. The
 * drawing is one path filled even-odd, so subpaths nested inside the outer rounded rectangle
 * become holes or solid areas depending on how many outlines enclose them.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until the first read of Card; private to this file, so the other icon files each keep their
 * own cache.
 */
private var cachedIcon: ImageVector? = null

val IconsOutlinedSet.Card: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }

        val size = 24f

        // Outer subpath: a rectangle from (2,4) to (22,20) whose four corners are rounded by short
        // curves.
        val path = PathBuilder().apply {
            moveTo(20.0f, 4.0f)
            curveTo(21.0544f, 4.0f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
            lineTo(22.0f, 6.0f)
            verticalLineTo(18.0f)
            curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
            lineTo(20.0f, 20.0f)
            horizontalLineTo(4.0f)
            curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
            lineTo(2.0f, 18.0f)
            verticalLineTo(6.0f)
            curveTo(2.0f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
            lineTo(4.0f, 4.0f)
            horizontalLineTo(20.0f)
            close()
            // Under even-odd filling, points in this rectangle (4..20 by 11..18) cross two
            // outlines, so it stays empty.
            moveTo(20.0f, 11.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(18.0f)
            horizontalLineTo(20.0f)
            verticalLineTo(11.0f)
            close()
            // This bar (6..10 by 13..15) lies inside that hole, so its points cross three outlines
            // and it is filled again.
            moveTo(10.0f, 13.0f)
            verticalLineTo(15.0f)
            horizontalLineTo(6.0f)
            verticalLineTo(13.0f)
            horizontalLineTo(10.0f)
            close()
            // Second hole, 4..20 by 6..9; the band from y 9 to 11 between the two holes stays
            // solid.
            moveTo(20.0f, 6.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(9.0f)
            horizontalLineTo(20.0f)
            verticalLineTo(6.0f)
            close()
        }

        val icon = ImageVector.Builder(
            name = "Card",
            defaultWidth = size.dp,
            defaultHeight = size.dp,
            viewportWidth = size,
            viewportHeight = size,
        ).apply {
            addPath(
                pathData = path.nodes,
                name = "",
                fill = SolidColor(Color(0XFF000000)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                trimPathStart = 0f,
                trimPathEnd = 1f,
                trimPathOffset = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()

        cachedIcon = icon
        return icon

    }
