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
 * Placeholder art: a plain disc, drawn as an outline. Built once and cached in _kandevaneh.
 */
val IconsOutlinedSet.Kandevaneh: ImageVector
    get() {
        _kandevaneh?.let { return it }
        val icon = ImageVector.Builder(
            name = "Kandevaneh",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,2a10,10 0 1,1 0,20a10,10 0 1,1 0,-20z"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _kandevaneh = icon
        return icon
    }

private var _kandevaneh: ImageVector? = null
