package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.fontFamily

/**
 * The Material type scale of the screens under PassengerTheme, set in the app's font family. The screens use h1-h3 as
 * text styles (menu rows, plate digits, badges, list titles), so these take the sizes of the design system's label and
 * body styles (app.theme getTypography: label medium 16 sp, body small 14 sp, label small 14 sp), not Material's
 * display sizes (96, 60, 48 sp).
 */
fun getPassengerTypography(): Typography = Typography(
    defaultFontFamily = fontFamily,
    h1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    h2 = TextStyle(fontSize = 14.sp),
    h3 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)
