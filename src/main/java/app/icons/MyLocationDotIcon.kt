package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a filled dot. Built once and cached in _myLocationDot.
 */
val IconsRegularSet.MyLocationDot: ImageVector
    get() {
        _myLocationDot?.let { return it }
        val icon = ImageVector.Builder(
            name = "MyLocationDot",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,7a5,5 0 1,1 0,10a5,5 0 1,1 0,-10z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _myLocationDot = icon
        return icon
    }

private var _myLocationDot: ImageVector? = null
