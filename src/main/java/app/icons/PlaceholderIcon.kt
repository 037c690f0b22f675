package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Placeholder art for the icons the code names and the project does not hold: one solid square
 * each, in [color], built once per name.
 */
private val placeholders = HashMap<String, ImageVector>()

fun placeholderIcon(name: String, color: Color = Color.Black): ImageVector =
    placeholders.getOrPut(name) {
        ImageVector.Builder(
            name = name,
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(pathData = addPathNodes("M4,4H20V20H4z"), fill = SolidColor(color)).build()
    }
