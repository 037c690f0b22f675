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
 * Placeholder art: a columned building, drawn as an outline. Built once and cached in _university.
 */
val IconsOutlinedSet.University: ImageVector
    get() {
        _university?.let { return it }
        val icon = ImageVector.Builder(
            name = "University",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M3,9l9,-5 9,5zM5,10h2v8H5zM11,10h2v8h-2zM17,10h2v8h-2zM3,19h18v2H3z"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _university = icon
        return icon
    }

private var _university: ImageVector? = null
