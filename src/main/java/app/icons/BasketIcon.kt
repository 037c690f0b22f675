package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a basket. Built once and cached in _basket.
 */
val IconsRegularSet.Basket: ImageVector
    get() {
        _basket?.let { return it }
        val icon = ImageVector.Builder(
            name = "Basket",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M2,9h20l-2.5,12h-15zM6.5,9l4,-6h1.5l-3.5,6zM17.5,9l-4,-6h-1.5l3.5,6z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _basket = icon
        return icon
    }

private var _basket: ImageVector? = null
