package app.galrotix.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Wraps this vector in a GalrotixIcon; tint stays null unless given.
 */
fun ImageVector.toIcon(tint: Color? = null): GalrotixIcon {
    return GalrotixIcon(
        this, tint
    )
}
