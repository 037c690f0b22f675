package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon
import app.theme.IconsOutlinedSet

/** Placeholder art: one solid square. */
val IconsOutlinedSet.arrowBack: ImageVector
    get() = placeholderIcon("app.icons2.arrowBack")
