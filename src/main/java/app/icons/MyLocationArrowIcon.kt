package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a navigation arrow. Built once and cached in _myLocationArrow.
 */
val IconsRegularSet.MyLocationArrow: ImageVector
    get() {
        _myLocationArrow?.let { return it }
        val icon = ImageVector.Builder(
            name = "MyLocationArrow",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M21,3L3,10.5l7.5,3L13.5,21z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _myLocationArrow = icon
        return icon
    }

private var _myLocationArrow: ImageVector? = null
