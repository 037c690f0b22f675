/*
 * Builds light and dark color sets from shared palette entries and bundles them into a
 * SurfaceStyle. Surface, content and border colors each have a light and a dark value, while one
 * gradient set serves both. darkColors and lightColors assemble a style and let callers replace
 * any single group; localColors supplies the light style where no provider exists.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.ColorPalette

/**
 * Light surface colors: the status tones (brand, accent, negative, warning, positive) use the 400
 * palette step, and their Light variants use the 50 step.
 */
val lightSurface = ColorScheme(
    primary = ColorPalette.white,
    secondary = ColorPalette.gray50,
    tertiary = ColorPalette.gray100,
    disable = ColorPalette.gray50,
    inversePrimary = ColorPalette.black,
    inverseSecondary = ColorPalette.gray700,
    background = ColorPalette.gray50,
    brand = ColorPalette.orange400,
    accent = ColorPalette.blue400,
    negative = ColorPalette.red400,
    warning = ColorPalette.yellow400,
    positive = ColorPalette.green400,
    brandLight = ColorPalette.orange50,
    accentLight = ColorPalette.blue50,
    negativeLight = ColorPalette.red50,
    warningLight = ColorPalette.yellow50,
    positiveLight = ColorPalette.green50,
    overlayDark = ColorPalette.black.copy(alpha = 0.3f),
    overlayLight = ColorPalette.black.copy(alpha = 0.12f),
    alwaysBlack = ColorPalette.black,
    alwaysWhite = ColorPalette.white
)

/**
 * The status tones keep the same 400 steps as lightSurface, but their Light variants move to the
 * 900 step; overlayLight is identical in both schemes.
 */
val darkSurface = ColorScheme(
    primary = ColorPalette.gray800,
    secondary = ColorPalette.gray700,
    tertiary = ColorPalette.gray600,
    disable = ColorPalette.gray700,
    inversePrimary = ColorPalette.white,
    inverseSecondary = ColorPalette.gray100,
    background = ColorPalette.black,
    brand = ColorPalette.orange400,
    accent = ColorPalette.blue400,
    negative = ColorPalette.red400,
    warning = ColorPalette.yellow400,
    positive = ColorPalette.green400,
    brandLight = ColorPalette.orange900,
    accentLight = ColorPalette.blue900,
    negativeLight = ColorPalette.red900,
    warningLight = ColorPalette.yellow900,
    positiveLight = ColorPalette.green900,
    overlayDark = ColorPalette.gray700.copy(alpha = 0.3f),
    overlayLight = ColorPalette.black.copy(alpha = 0.12f),
    alwaysBlack = ColorPalette.black,
    alwaysWhite = ColorPalette.white
)

/**
 * In both light and dark content, onBrand, onAccent and onNegative are white.
 */
val lightContent = ContentColors(
    primary = ColorPalette.black,
    secondary = ColorPalette.gray600,
    tertiary = ColorPalette.gray500,
    disable = ColorPalette.gray400,
    onInverse = ColorPalette.white,
    accent = ColorPalette.blue400,
    negative = ColorPalette.red400,
    warning = ColorPalette.yellow500,
    positive = ColorPalette.green400,
    onBrand = ColorPalette.white,
    onAccent = ColorPalette.white,
    onNegative = ColorPalette.white,
    onWarning = ColorPalette.black,
    onPositive = ColorPalette.white
)

/**
 * Differs from lightContent only in primary, secondary, onInverse and the accent, negative,
 * warning and positive colors, which move to the 300 step; tertiary, disable and every on* color
 * match.
 */
val darkContent = ContentColors(
    primary = ColorPalette.white,
    secondary = ColorPalette.gray400,
    tertiary = ColorPalette.gray500,
    disable = ColorPalette.gray400,
    onInverse = ColorPalette.black,
    accent = ColorPalette.blue300,
    negative = ColorPalette.red300,
    warning = ColorPalette.yellow300,
    positive = ColorPalette.green300,
    onBrand = ColorPalette.white,
    onAccent = ColorPalette.white,
    onNegative = ColorPalette.white,
    onWarning = ColorPalette.black,
    onPositive = ColorPalette.white
)

/**
 * selected is blue400 in both border sets, while focus and the status borders use the 200 step
 * here.
 */
val lightBorder = ThemeColors(
    primary = ColorPalette.gray200,
    inversePrimary = ColorPalette.gray700,
    selected = ColorPalette.blue400,
    focus = ColorPalette.blue200,
    negative = ColorPalette.red200,
    positive = ColorPalette.green200,
    warning = ColorPalette.yellow200
)

/**
 * primary and inversePrimary swap the gray700 and gray200 of lightBorder, and focus and the status
 * borders move to the 300 step.
 */
val darkBorder = ThemeColors(
    primary = ColorPalette.gray700,
    inversePrimary = ColorPalette.gray200,
    selected = ColorPalette.blue400,
    focus = ColorPalette.blue300,
    negative = ColorPalette.red300,
    positive = ColorPalette.green300,
    warning = ColorPalette.yellow300
)

/**
 * Each brush fades horizontally between two fixed colors; darkColors defaults to this same set, so
 * gradients do not change with appearance unless a caller passes another.
 */
val defaultSurfaceGradient = SurfaceGradient(
    blue = Brush.horizontalGradient(
        listOf(Color(0xFFEFF3FE), Color(0xFFF5F7F7))
    ),
    red = Brush.horizontalGradient(
        listOf(Color(0xFFFFEFED), Color(0xFFF4F1F0))
    )
)

/**
 * Arguments go to SurfaceStyle by position, so their order must match its constructor.
 */
fun darkColors(
    surface: ColorScheme = darkSurface,
    content: ContentColors = darkContent,
    border: ThemeColors = darkBorder,
    surfaceGradient: SurfaceGradient = defaultSurfaceGradient
) : SurfaceStyle = SurfaceStyle(surface, content, border, surfaceGradient)

/**
 * Each call builds a new SurfaceStyle, but omitted groups reuse the shared top-level color
 * objects.
 */
fun lightColors(
    surface: ColorScheme = lightSurface,
    content: ContentColors = lightContent,
    border: ThemeColors = lightBorder,
    surfaceGradient: SurfaceGradient = defaultSurfaceGradient
): SurfaceStyle = SurfaceStyle(surface, content, border, surfaceGradient)

/**
 * A static local recomposes everything under a provider when its value changes, not just the
 * readers; reads with no provider get lightColors().
 */
val localColors = staticCompositionLocalOf { lightColors() }
