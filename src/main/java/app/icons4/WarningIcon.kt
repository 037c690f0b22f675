package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.StatusIconsSet

/**
 * Placeholder art: a triangle with an exclamation mark. Built once and cached in _warning.
 */
val StatusIconsSet.Warning: ImageVector
    get() {
        _warning?.let { return it }
        val icon = ImageVector.Builder(
            name = "Warning",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,2L23,21H1zM11,9v6h2V9zM11,16.5v2h2v-2z"),
                fill = SolidColor(Color(0xFFF0A000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _warning = icon
        return icon
    }

private var _warning: ImageVector? = null
