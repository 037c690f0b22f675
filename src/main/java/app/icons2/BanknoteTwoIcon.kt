/*
 * Builds a 24 by 24 outlined icon of two stacked notes as a Compose ImageVector the first time
 * banknoteTwo is read, then keeps it in a file-private cache so every later read returns that same
 * instance. The getter checks the cache first. On a miss it runs ImageVector.Builder once with a
 * single black even-odd path of seven closed subpaths, stores the result and returns it. Reads
 * share only that cache variable.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Null until the first read of banknoteTwo; after that it holds the built vector, and nothing in
 * this file resets it.
 */
private var banknoteTwoCacheValue: ImageVector? = null

public val IconsOutlinedSet.banknoteTwo: ImageVector
    get() {
        // Copying the mutable top-level var into a local val lets Kotlin smart-cast it to non-null
        // for the return, which it will not do on the var itself.
        val banknoteTwoProperty = banknoteTwoCacheValue
        if (banknoteTwoProperty != null) {
            return banknoteTwoProperty
        }
        // The viewport matches the 24dp default size, so one path unit maps to one dp; drawn at
        // 48dp, each unit would cover 2dp.
        val imageVector =
            ImageVector
                .Builder(
                    name = "BanknoteTwo",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                ).apply {
                    // EmptyPath as clip data equals the group default, so the group clips nothing
                    // and adds no transform; the drawing is the same as with the path at the top
                    // level.
                    group(
                        clipPathData = EmptyPath,
                    ) {
                        // No stroke brush is given, so the cap and join settings have no visible
                        // effect and only the fill is drawn. Under EvenOdd a point is filled when
                        // it lies inside an odd number of subpaths.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            pathFillType = PathFillType.EvenOdd,
                        ) {
                            // Outer outline: the front note covers 1..19 by 9..19 and the back
                            // note 4..23 by 5..16, traced as one polygon so their overlap counts
                            // once.
                            moveTo(23.0f, 5.0f)
                            verticalLineTo(16.0f)
                            horizontalLineTo(19.0f)
                            verticalLineTo(19.0f)
                            horizontalLineTo(1.0f)
                            verticalLineTo(9.0f)
                            lineTo(4.0f, 8.999f)
                            verticalLineTo(5.0f)
                            horizontalLineTo(23.0f)
                            close()
                            // Rectangle 3..17 by 11..17 lies inside the outline at depth two, so
                            // it is cut out and leaves a 2-unit border on the front note.
                            moveTo(17.0f, 11.0f)
                            horizontalLineTo(3.0f)
                            verticalLineTo(17.0f)
                            horizontalLineTo(17.0f)
                            verticalLineTo(11.0f)
                            close()
                            // Circle of radius 2.25 about (10,14) sits inside the cut-out at depth
                            // three, so it is filled again.
                            moveTo(10.0f, 11.75f)
                            curveTo(11.2426f, 11.75f, 12.25f, 12.7574f, 12.25f, 14.0f)
                            curveTo(12.25f, 15.2426f, 11.2426f, 16.25f, 10.0f, 16.25f)
                            curveTo(8.7574f, 16.25f, 7.75f, 15.2426f, 7.75f, 14.0f)
                            curveTo(7.75f, 12.7574f, 8.7574f, 11.75f, 10.0f, 11.75f)
                            close()
                            // This dot of radius 1 at (14.5,14) and the next one at (5.5,14) are
                            // also at depth three, so both are filled.
                            moveTo(14.5f, 13.0f)
                            curveTo(15.0523f, 13.0f, 15.5f, 13.4477f, 15.5f, 14.0f)
                            curveTo(15.5f, 14.5523f, 15.0523f, 15.0f, 14.5f, 15.0f)
                            curveTo(13.9477f, 15.0f, 13.5f, 14.5523f, 13.5f, 14.0f)
                            curveTo(13.5f, 13.4477f, 13.9477f, 13.0f, 14.5f, 13.0f)
                            close()
                            moveTo(5.5f, 13.0f)
                            curveTo(6.0523f, 13.0f, 6.5f, 13.4477f, 6.5f, 14.0f)
                            curveTo(6.5f, 14.5523f, 6.0523f, 15.0f, 5.5f, 15.0f)
                            curveTo(4.9477f, 15.0f, 4.5f, 14.5523f, 4.5f, 14.0f)
                            curveTo(4.5f, 13.4477f, 4.9477f, 13.0f, 5.5f, 13.0f)
                            close()
                            // A radius 0.75 circle inside the 2.25 one reaches depth four and is
                            // cleared, turning the disc into a ring 1.5 units wide.
                            moveTo(10.0f, 13.25f)
                            curveTo(9.5858f, 13.25f, 9.25f, 13.5858f, 9.25f, 14.0f)
                            curveTo(9.25f, 14.4142f, 9.5858f, 14.75f, 10.0f, 14.75f)
                            curveTo(10.4142f, 14.75f, 10.75f, 14.4142f, 10.75f, 14.0f)
                            curveTo(10.75f, 13.5858f, 10.4142f, 13.25f, 10.0f, 13.25f)
                            close()
                            // Cut-out of the back note: the strip 6..21 by 7..9 plus 19..21 by
                            // 9..14, ending where the front note begins. Only a 2-unit border of
                            // the back note stays filled, for example 21 to 23 on the right and 14
                            // to 16 at the bottom.
                            moveTo(21.0f, 7.0f)
                            horizontalLineTo(6.0f)
                            verticalLineTo(8.999f)
                            lineTo(19.0f, 9.0f)
                            verticalLineTo(14.0f)
                            horizontalLineTo(21.0f)
                            verticalLineTo(7.0f)
                            close()
                        }
                    }
                }.build()

        // Stored before returning so the next read takes the early return above.
        banknoteTwoCacheValue = imageVector
        return imageVector
    }
