package toasticons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon
import app.theme.ToastIconsSet

/** Placeholder art: one solid square. */
val ToastIconsSet.Info: ImageVector
    get() = placeholderIcon("toasticons.Info", Color(0xFF1976D2))
