package toasticons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon
import app.theme.ToastIconsSet

/** Placeholder art: one solid square. */
val ToastIconsSet.Success: ImageVector
    get() = placeholderIcon("toasticons.Success", Color(0xFF2E7D32))
