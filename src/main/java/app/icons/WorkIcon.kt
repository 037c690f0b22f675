package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a briefcase. Built once and cached in _work.
 */
val IconsRegularSet.Work: ImageVector
    get() {
        _work?.let { return it }
        val icon = ImageVector.Builder(
            name = "Work",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M9,3h6v3h6v14H3V6h6zM10.5,4.5v1.5h3V4.5z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _work = icon
        return icon
    }

private var _work: ImageVector? = null
