package toasticons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.ToastIconsSet

/**
 * Placeholder art: a disc with an exclamation mark. Built once and cached in _error.
 */
val ToastIconsSet.Error: ImageVector
    get() {
        _error?.let { return it }
        val icon = ImageVector.Builder(
            name = "Error",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,2a10,10 0 1,1 0,20a10,10 0 1,1 0,-20zM11,6h2v8h-2zM11,16h2v2h-2z"),
                fill = SolidColor(Color(0xFFD32F2F)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _error = icon
        return icon
    }

private var _error: ImageVector? = null
