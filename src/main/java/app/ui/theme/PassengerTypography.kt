package app.ui.theme

import androidx.compose.material.Typography
import app.theme.fontFamily

/**
 * The Material type scale of the screens under PassengerTheme, set in the app's font family.
 */
fun getPassengerTypography(): Typography = Typography(defaultFontFamily = fontFamily)
