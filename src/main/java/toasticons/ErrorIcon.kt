package toasticons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon
import app.theme.ToastIconsSet

/** Placeholder art: one solid square. */
val ToastIconsSet.Error: ImageVector
    get() = placeholderIcon("toasticons.Error", Color(0xFFD32F2F))
