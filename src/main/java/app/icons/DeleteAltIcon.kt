package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

/**
 * Placeholder art: a bin with its lid. Built once and cached in _deleteAlt.
 */
val IconsRegularSet.DeleteAlt: ImageVector
    get() {
        _deleteAlt?.let { return it }
        val icon = ImageVector.Builder(
            name = "DeleteAlt",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M6,8h12l-1,13H7zM9,3h6v2h5v2H4V5h5z"),
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _deleteAlt = icon
        return icon
    }

private var _deleteAlt: ImageVector? = null
