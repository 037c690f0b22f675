package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a disc with an i. Built once and cached in _info.
 */
val IconsRegularSet.Info: ImageVector
    get() {
        _info?.let { return it }
        val icon = ImageVector.Builder(
            name = "Info",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,2a10,10 0 1,1 0,20a10,10 0 1,1 0,-20zM11,10h2v7h-2zM11,7h2v2h-2z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _info = icon
        return icon
    }

private var _info: ImageVector? = null
