/*
 * Builds the outlined up-arrow the first time IconsOutlinedSet.ArrowUp is read, stores it in the
 * file-private icon field, and returns that same ImageVector on every later read. The drawing is
 * one closed black polygon on a 24 by 24 viewport with a default size of 24dp, so one viewport
 * unit is one dp at that size.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Private to this file, so each icon file's field of the same name is its own cache; it stays null
 * until the first read.
 */
private var icon: ImageVector? = null

public val IconsOutlinedSet.ArrowUp: ImageVector
    get() {
        val cached = icon
        if (cached != null) return cached
        val vector = ImageVector.Builder(
            name = "Arrow-forward-1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathData {
                    // Runs from the right arm tip over the apex (11.9988, 3) to the left arm tip,
                    // then back along the inner edges and down the shaft. The arm width works out
                    // as follows: (4.9277, 10.0711) to (6.3419, 11.4853) moves about 1.414 on each
                    // axis, a diagonal of 2, the same as the shaft width 12.9988 − 10.9988.
                    moveTo(19.0699f, 10.0711f)
                    lineTo(11.9988f, 3f)
                    lineTo(4.9277f, 10.0711f)
                    lineTo(6.3419f, 11.4853f)
                    lineTo(10.9989f, 6.83f)
                    lineTo(10.9988f, 20f)
                    horizontalLineTo(12.9988f)
                    lineTo(12.9989f, 6.83f)
                    lineTo(17.6557f, 11.4853f)
                    lineTo(19.0699f, 10.0711f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            )
        }.build()
        icon = vector
        return vector
    }
