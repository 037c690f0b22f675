package toasticons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.ToastIconsSet

/**
 * Placeholder art: a disc with a check mark. Built once and cached in _success.
 */
val ToastIconsSet.Success: ImageVector
    get() {
        _success?.let { return it }
        val icon = ImageVector.Builder(
            name = "Success",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M12,2a10,10 0 1,1 0,20a10,10 0 1,1 0,-20zM6.5,12.5l1.5,-1.5 2.5,2.5 5.5,-5.5 1.5,1.5 -7,7z"),
                fill = SolidColor(Color(0xFF2E7D32)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        _success = icon
        return icon
    }

private var _success: ImageVector? = null
