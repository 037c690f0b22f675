package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a check mark. Built once and cached in _tick.
 */
val IconsRegularSet.Tick: ImageVector
    get() {
        _tick?.let { return it }
        val icon = ImageVector.Builder(
            name = "Tick",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M4,12.5L6,10.5L10,14.5L18,6.5L20,8.5L10,18.5Z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _tick = icon
        return icon
    }

private var _tick: ImageVector? = null
