/*
 * Defines the Info icon as an IconsAltSet extension property on a 40 by 40 viewport, built once
 * and kept in a cache private to this file, apart from the other icons' caches. It stacks three
 * filled paths: a circle of radius 17, a circle of radius 14 drawn over it so a 3-unit ring stays
 * visible, and a mark of two rectangles on top.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsAltSet

private var cachedIcon: ImageVector? = null

val IconsAltSet.Info: ImageVector
    get() {
        // Only the first read builds the vector; later reads return this stored instance.
        cachedIcon?.let { return it }

        val illustration = ImageVector.Builder(
            name = "Info",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 20f)
                    // Moves to the left edge (3, 20); two half arcs then reach (37, 20) and
                    // return, since one arc with matching ends would draw nothing.
                    moveToRelative(-17f, 0f)
                    arcToRelative(17f, 17f, 0f, isMoreThanHalf = true, isPositiveArc = true, 34f, 0f)
                    arcToRelative(17f, 17f, 0f, isMoreThanHalf = true, isPositiveArc = true, -34f, 0f)
                }.nodes,
                fill = SolidColor(Color(0xFF1E54B7)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )

            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 20f)
                    // Same two-arc circle from (6, 20) to (34, 20), so the outer fill shows only
                    // between radius 14 and 17.
                    moveToRelative(-14f, 0f)
                    arcToRelative(14f, 14f, 0f, isMoreThanHalf = true, isPositiveArc = true, 28f, 0f)
                    arcToRelative(14f, 14f, 0f, isMoreThanHalf = true, isPositiveArc = true, -28f, 0f)
                }.nodes,
                fill = SolidColor(Color(0xFF262F40)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )

            addPath(
                pathData = PathBuilder().apply {
                    // The order is the reverse of the Error mark: a 2.5 square from y 14.5833 to
                    // 17.0833 sits above a bar from y 18.75 to 25.4166, leaving a gap of about
                    // 1.67 between them.
                    moveTo(18.75f, 17.0833f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(14.5833f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(17.0833f)
                    close()
                    moveTo(18.75f, 25.4166f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(18.75f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(25.4166f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )
        }.build()

        cachedIcon = illustration
        return illustration
    }
