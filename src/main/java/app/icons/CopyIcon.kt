package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: two stacked sheets. Built once and cached in _copy.
 */
val IconsRegularSet.Copy: ImageVector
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
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _copy = icon
        return icon
    }

private var _copy: ImageVector? = null
