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
 * Placeholder art: two stacked sheets, drawn as an outline. Built once and cached in _copy.
 */
val IconsOutlinedSet.Copy: ImageVector
    get() {
        _copy?.let { return it }
        val icon = ImageVector.Builder(
            name = "Copy",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M8,3h11v13H8zM5,7h2v11h9v2H5z"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _copy = icon
        return icon
    }

private var _copy: ImageVector? = null
