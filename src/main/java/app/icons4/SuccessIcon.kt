package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon
import app.theme.StatusIconsSet

/** Placeholder art: one solid square. */
val StatusIconsSet.Success: ImageVector
    get() = placeholderIcon("app.icons4.Success", Color(0xFF03703C))
