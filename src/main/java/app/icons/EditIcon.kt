/*
 * Builds the pencil-and-underline icon as a Compose ImageVector the first time it is read, then
 * keeps returning that instance. One black path holds three closed subpaths: a diagonal body, a
 * separate rounded cap above and to its right, and a slanted bar along the bottom right. The
 * result lives in a file-level cache shared by every IconsRegularSet receiver, because the getter
 * never reads its receiver.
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
 * Cache for the built vector; null only before the first read.
 */
private var _edit: ImageVector? = null

val IconsRegularSet.edit: ImageVector
    get() {
        // `!!` is required since a top-level var cannot be smart-cast; the check above has already
        // ruled out null.
        if (_edit != null) return _edit!!
        _edit = ImageVector.Builder(
            name = "EditFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Even-odd and non-zero fill give the same result here because no two subpaths
            // overlap. The body's upper edge lies on x − y = 4.87, and the cap's lower edge lies
            // on x − y = 7.01. That leaves a 45° gap of about 1.51 units. The bar's slanted edge
            // lies on x + y = 30, beyond the body's edge on x + y = 26.75.
            path(
                fill = SolidColor(
                    value = Color(0xFF000000),
                ),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Body: a 45° band from (12.06, 7.19) down to a square corner at (3, 20). Its two
                // legs at that corner are each 3.75 long.
                moveTo(
                    x = 12.06f,
                    y = 7.1901f,
                )
                lineTo(
                    x = 15.81f,
                    y = 10.9401f,
                )
                lineTo(
                    x = 6.75f,
                    y = 20.0001f,
                )
                horizontalLineTo(
                    x = 3f,
                )
                verticalLineTo(
                    y = 16.2501f,
                )
                lineTo(
                    x = 12.06f,
                    y = 7.1901f,
                )
                close()
                // Bottom bar: it spans x 13 to 20 on its top edge and x 10 to 20 on its bottom
                // edge, from y 17 to 20. Its left end slants at 45°.
                moveTo(
                    x = 20f,
                    y = 17.0001f,
                )
                verticalLineTo(
                    y = 20.0001f,
                )
                horizontalLineTo(
                    x = 10f,
                )
                lineTo(
                    x = 13f,
                    y = 17.0001f,
                )
                horizontalLineTo(
                    x = 20f,
                )
                close()
                // Cap: a strip parallel to the body. Its two outer corners are rounded by the
                // curves, and its straight inner edge runs from (16.88, 9.87) to (13.13, 6.12).
                moveTo(
                    x = 14.96f,
                    y = 4.2901f,
                )
                curveTo(
                    x1 = 15.32f,
                    y1 = 3.9301f,
                    x2 = 15.8845f,
                    y2 = 3.9024f,
                    x3 = 16.276f,
                    y3 = 4.207f,
                )
                lineTo(
                    x = 16.37f,
                    y = 4.2901f,
                )
                lineTo(
                    x = 18.71f,
                    y = 6.6301f,
                )
                curveTo(
                    x1 = 19.07f,
                    y1 = 6.9901f,
                    x2 = 19.0977f,
                    y2 = 7.5546f,
                    x3 = 18.7931f,
                    y3 = 7.946f,
                )
                lineTo(
                    x = 18.71f,
                    y = 8.0401f,
                )
                lineTo(
                    x = 16.88f,
                    y = 9.8701f,
                )
                lineTo(
                    x = 13.13f,
                    y = 6.1201f,
                )
                lineTo(
                    x = 14.96f,
                    y = 4.2901f,
                )
                close()
            }
        }.build()
        return _edit!!
    }
