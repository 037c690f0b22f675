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
 * Placeholder art: a card with an arrow leaving it, drawn as an outline. Built once and cached in _cardArrowOut.
 */
val IconsOutlinedSet.CardArrowOut: ImageVector
    get() {
        _cardArrowOut?.let { return it }
        val icon = ImageVector.Builder(
            name = "CardArrowOut",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M2,5h16v12H2zM2,8v2h16V8zM17,17h3v-3l3,4 -3,4v-3h-3z"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _cardArrowOut = icon
        return icon
    }

private var _cardArrowOut: ImageVector? = null
