package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a triangle with an exclamation mark. Built once and cached in _warn1.
 */
val IconsRegularSet.Warn1: ImageVector
    get() {
        _warn1?.let { return it }
        val icon = ImageVector.Builder(
            name = "Warn1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,2L23,21H1zM11,9v6h2V9zM11,16.5v2h2v-2z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _warn1 = icon
        return icon
    }

private var _warn1: ImageVector? = null
