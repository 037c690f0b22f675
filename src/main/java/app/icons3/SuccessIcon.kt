/*
 * Defines the Success icon as an IconsAltSet extension property on a 40 by 40 viewport, built on
 * first read and then returned from a cache private to this file. Like the other icons it layers
 * an outer circle, an inner circle and a mark, but here the mark is one closed outline of six
 * corners in a check shape, filled with the even-odd rule.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.IconsAltSet

private var cachedIcon: ImageVector? = null

val IconsAltSet.Success: ImageVector
    get() {
        // Later reads skip the build and return this stored instance.
        cachedIcon?.let { return it }

        val illustration = ImageVector.Builder(
            name = "Success",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 20f)
                    // From the left edge (3, 20) two radius-17 half arcs reach (37, 20) and come
                    // back, because a single arc ending where it starts draws nothing.
                    moveToRelative(-17f, 0f)
                    arcToRelative(17f, 17f, 0f, isMoreThanHalf = true, isPositiveArc = true, 34f, 0f)
                    arcToRelative(17f, 17f, 0f, isMoreThanHalf = true, isPositiveArc = true, -34f, 0f)
                }.nodes,
                fill = SolidColor(Color(0xFF03703C)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )

            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 20f)
                    moveToRelative(-14f, 0f)
                    // Drawn after the first circle, this radius-14 disc covers its centre and
                    // leaves a ring 3 units wide.
                    arcToRelative(14f, 14f, 0f, isMoreThanHalf = true, isPositiveArc = true, 28f, 0f)
                    arcToRelative(14f, 14f, 0f, isMoreThanHalf = true, isPositiveArc = true, -28f, 0f)
                }.nodes,
                fill = SolidColor(Color(0xFF24332C)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            )

            addPath(
                pathData = PathBuilder().apply {
                    // The outline runs from the long arm's top down to the bottom point (17.5994,
                    // 25.8333), up to the short arm's end, back along the inner edge through
                    // (17.5994, 22.3157) and out to (24.9009, 15), so each arm is about 2.5 units
                    // wide.
                    moveTo(26.6666f, 16.7588f)
                    lineTo(17.5994f, 25.8333f)
                    lineTo(13.3333f, 21.7202f)
                    lineTo(15.0989f, 19.9614f)
                    lineTo(17.5994f, 22.3157f)
                    lineTo(24.9009f, 15.0f)
                    lineTo(26.6666f, 16.7588f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        cachedIcon = illustration
        return illustration
    }
