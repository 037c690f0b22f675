/*
 * Defines the app font family and the text style scale. A static composition local supplies a
 * fallback Typography whose styles are all plain defaults, used only when nothing provides one.
 * getTypography builds the real scale from that font family and the current theme's primary
 * content color. It reads theme colors, so it can only run during composition.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources8.FontResources

/**
 * Each weight the styles use maps to its own file: headlines use SemiBold, labels Medium and body
 * Normal.
 */
val fontFamily = FontFamily(
    Font(
        resId = FontResources.vazirmatn_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = FontResources.vazirmatn_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = FontResources.vazirmatn_semi_bold,
        weight = FontWeight.SemiBold
    )
)

/**
 * A static local makes every composable under a provider recompose when the provided value
 * changes, instead of tracking individual readers.
 */
val localTypography = staticCompositionLocalOf<Typography> {
    // All eleven styles here are TextStyle.Default, so text read without a provider still renders,
    // just unstyled.
    Typography(
        headline = Headline(
            large = TextStyle.Default,
            medium = TextStyle.Default,
            small = TextStyle.Default,
            xSmall = TextStyle.Default
        ),
        label = Label(large = TextStyle.Default, medium = TextStyle.Default, small = TextStyle.Default),
        body = Body(
            large = TextStyle.Default,
            medium = TextStyle.Default,
            small = TextStyle.Default,
            xSmall = TextStyle.Default
        )
    )
}

/**
 * The result is not remembered, so each call builds new TextStyle objects, and every style holds
 * the color read during that call.
 */
@Composable
fun getTypography(): Typography {
    // The colors are read once, and every style below uses colors.content.primary.
    val colors = AppTheme.colors
    // Headline line heights are 1.5 times the font size, for example 28 to 42 and 16 to 24. Labels
    // and body share sizes and heights (18/32, 16/28, 14/24) and differ only in weight, while body
    // xSmall adds 12/20.
    return Typography(
        headline = Headline(
            large = TextStyle(
                color = colors.content.primary,
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                lineHeight = 42.sp
            ),
            medium = TextStyle(
                color = colors.content.primary,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                lineHeight = 36.sp
            ),
            small = TextStyle(
                color = colors.content.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                lineHeight = 30.sp
            ),
            xSmall = TextStyle(
                color = colors.content.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                lineHeight = 24.sp
            )
        ),
        label = Label(
            large = TextStyle(
                color = colors.content.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                lineHeight = 32.sp
            ),
            medium = TextStyle(
                color = colors.content.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                lineHeight = 28.sp
            ),
            small = TextStyle(
                color = colors.content.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                lineHeight = 24.sp
            )
        ),
        body = Body(
            large = TextStyle(
                color = colors.content.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                lineHeight = 32.sp
            ),
            medium = TextStyle(
                color = colors.content.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                lineHeight = 28.sp
            ),
            small = TextStyle(
                color = colors.content.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                lineHeight = 24.sp
            ),
            xSmall = TextStyle(
                color = colors.content.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                lineHeight = 20.sp
            )
        )
    )
}
