package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Placeholder art: an arrow pointing right, drawn as an outline. Built once and cached in _arrowForward.
 */
val IconsOutlinedSet.arrowForward: ImageVector
    get() {
        _arrowForward?.let { return it }
        val icon = ImageVector.Builder(
            name = "ArrowForward",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M4,11h12.2l-5.6,-5.6L12,4l8,8 -8,8 -1.4,-1.4 5.6,-5.6H4z"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _arrowForward = icon
        return icon
    }

private var _arrowForward: ImageVector? = null
