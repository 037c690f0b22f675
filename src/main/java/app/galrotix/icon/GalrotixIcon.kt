package app.galrotix.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Represents an icon for the Galrotix app, with customization options.
 *
 * @property galrotixIconItem The vector graphic representing the icon.
 * @property tint The optional color tint for the icon.
 */
data class GalrotixIcon(
    val galrotixIconItem: ImageVector,
    val tint: Color? = null
)
