package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.IconsRegularSet

/** Placeholder art: one solid square. */
val IconsRegularSet.Profile: ImageVector
    get() = placeholderIcon("app.icons.Profile")
