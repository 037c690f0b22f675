package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: three dots in a row. Built once and cached in _more.
 */
val IconsRegularSet.More: ImageVector
    get() {
        _more?.let { return it }
        val icon = ImageVector.Builder(
            name = "More",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M5,10a2,2 0 1,1 0,4a2,2 0 1,1 0,-4zM12,10a2,2 0 1,1 0,4a2,2 0 1,1 0,-4zM19,10a2,2 0 1,1 0,4a2,2 0 1,1 0,-4z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _more = icon
        return icon
    }

private var _more: ImageVector? = null
