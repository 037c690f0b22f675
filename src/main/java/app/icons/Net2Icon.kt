package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: three rising signal bars. Built once and cached in _net2.
 */
val IconsRegularSet.Net2: ImageVector
    get() {
        _net2?.let { return it }
        val icon = ImageVector.Builder(
            name = "Net2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M4,16h3v4H4zM10.5,12h3v8h-3zM17,7h3v13h-3z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _net2 = icon
        return icon
    }

private var _net2: ImageVector? = null
