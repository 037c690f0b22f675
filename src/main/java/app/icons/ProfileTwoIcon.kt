package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: two heads and shoulders. Built once and cached in _profileTwo.
 */
val IconsRegularSet.ProfileTwo: ImageVector
    get() {
        _profileTwo?.let { return it }
        val icon = ImageVector.Builder(
            name = "ProfileTwo",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M8,5a3,3 0 1,1 0,6a3,3 0 1,1 0,-6zM16,5a3,3 0 1,1 0,6a3,3 0 1,1 0,-6zM1,20c0,-4 3,-7 7,-7s7,3 7,7zM13.5,13.2c0.8,-0.1 1.6,-0.2 2.5,-0.2c4,0 7,3 7,7h-6c0,-2.7 -1.3,-5.1 -3.5,-6.8z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _profileTwo = icon
        return icon
    }

private var _profileTwo: ImageVector? = null
