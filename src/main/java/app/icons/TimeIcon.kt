package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a clock face. Built once and cached in _time.
 */
val IconsRegularSet.Time: ImageVector
    get() {
        _time?.let { return it }
        val icon = ImageVector.Builder(
            name = "Time",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,2a10,10 0 1,1 0,20a10,10 0 1,1 0,-20zM11,6v7h6v-2h-4V6z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _time = icon
        return icon
    }

private var _time: ImageVector? = null
