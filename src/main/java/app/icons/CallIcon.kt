package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a phone body. Built once and cached in _call.
 */
val IconsRegularSet.Call: ImageVector
    get() {
        _call?.let { return it }
        val icon = ImageVector.Builder(
            name = "Call",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M8,2h8a2,2 0 0,1 2,2v16a2,2 0 0,1 -2,2H8a2,2 0 0,1 -2,-2V4a2,2 0 0,1 2,-2zM10,18h4v1.5h-4z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _call = icon
        return icon
    }

private var _call: ImageVector? = null
