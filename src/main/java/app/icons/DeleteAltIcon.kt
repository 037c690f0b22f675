package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.IconsRegularSet

/** Placeholder art: one solid square. */
val IconsRegularSet.DeleteAlt: ImageVector
    get() = placeholderIcon("app.icons.DeleteAlt")
