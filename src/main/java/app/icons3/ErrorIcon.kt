/*
 * Defines the Error icon as an IconsAltSet extension property on a 40 by 40 viewport, built on
 * first read and kept in a cache private to this file. Three filled paths are stacked in order,
 * each painting over the last: a circle of radius 17, a circle of radius 14 over its centre that
 * leaves a ring 3 units wide, and a mark made of two rectangles.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsAltSet

private var cachedIcon: ImageVector? = null

val IconsAltSet.Error: ImageVector
    get() {
        // Later reads return the stored instance instead of rebuilding the vector.
        cachedIcon?.let { return it }

        val newIcon = ImageVector.Builder(
            name = "Error",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 20f)
                    // Starting at the left edge (3, 20), two half arcs go to (37, 20) and back,
                    // because a single arc whose ends coincide draws nothing.
                    moveToRelative(-17f, 0f)
                    arcToRelative(17f, 17f, 0f, isMoreThanHalf = true, isPositiveArc = true, 34f, 0f)
                    arcToRelative(17f, 17f, 0f, isMoreThanHalf = true, isPositiveArc = true, -34f, 0f)
                }.nodes,
                fill = SolidColor(Color(0xFFAB1300)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )

            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 20f)
                    moveToRelative(-14f, 0f)
                    arcToRelative(14f, 14f, 0f, isMoreThanHalf = true, isPositiveArc = true, 28f, 0f)
                    arcToRelative(14f, 14f, 0f, isMoreThanHalf = true, isPositiveArc = true, -28f, 0f)
                }.nodes,
                fill = SolidColor(Color(0xFF402926)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )

            addPath(
                pathData = PathBuilder().apply {
                    // A 2.5 by 2.5 square near the bottom, then a bar 2.5 wide from y 14.5833 to
                    // 21.25 above it; y grows downward, so a gap of about 1.67 separates bar and
                    // square.
                    moveTo(18.75f, 22.9167f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(25.4167f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(22.9167f)
                    close()
                    moveTo(18.75f, 14.5833f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(21.25f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(14.5833f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )
        }.build()

        cachedIcon = newIcon
        return newIcon
    }
