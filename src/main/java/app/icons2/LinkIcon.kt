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
 * Placeholder art: two chain links, drawn as an outline. Built once and cached in _link.
 */
val IconsOutlinedSet.Link: ImageVector
    get() {
        _link?.let { return it }
        val icon = ImageVector.Builder(
            name = "Link",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M10,14a4,4 0 0,1 0,-5.6l3,-3a4,4 0 0,1 5.6,5.6l-1.5,1.5M14,10a4,4 0 0,1 0,5.6l-3,3a4,4 0 0,1 -5.6,-5.6l1.5,-1.5"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _link = icon
        return icon
    }

private var _link: ImageVector? = null
