package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a heart. Built once and cached in _heart.
 */
val IconsRegularSet.Heart: ImageVector
    get() {
        _heart?.let { return it }
        val icon = ImageVector.Builder(
            name = "Heart",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,21l-1.5,-1.3C5.4,15.1 2,12.1 2,8.5C2,5.4 4.4,3 7.5,3c1.7,0 3.4,0.8 4.5,2.1C13.1,3.8 14.8,3 16.5,3C19.6,3 22,5.4 22,8.5c0,3.6 -3.4,6.6 -8.5,11.2z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _heart = icon
        return icon
    }

private var _heart: ImageVector? = null
