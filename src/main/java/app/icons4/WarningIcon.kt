package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon
import app.theme.StatusIconsSet

/** Placeholder art: one solid square. */
val StatusIconsSet.Warning: ImageVector
    get() = placeholderIcon("app.icons4.Warning", Color(0xFFF0A000))
