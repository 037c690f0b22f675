/*
 * Provides one composable extension per content color role. Each returns a copy of the receiver
 * TextStyle whose color is taken from AppTheme.colors.content and keeps every other style
 * attribute. The receiver itself is left unchanged, so these can be applied to shared base styles.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun TextStyle.getContentPrimary(): TextStyle {
    return copy(color = AppTheme.colors.content.primary)
}

@Composable
fun TextStyle.getContentSecondary(): TextStyle {
    return copy(color = AppTheme.colors.content.secondary)
}

@Composable
fun TextStyle.getContentTertiary(): TextStyle {
    return copy(color = AppTheme.colors.content.tertiary)
}

@Composable
fun TextStyle.getContentOnInverse(): TextStyle {
    return copy(color = AppTheme.colors.content.onInverse)
}

@Composable
fun TextStyle.getContentDisable(): TextStyle {
    return copy(color = AppTheme.colors.content.disable)
}

@Composable
fun TextStyle.getContentAccent(): TextStyle {
    return copy(color = AppTheme.colors.content.accent)
}

@Composable
fun TextStyle.getContentNegative(): TextStyle {
    return copy(color = AppTheme.colors.content.negative)
}

@Composable
fun TextStyle.getContentWarning(): TextStyle {
    return copy(color = AppTheme.colors.content.warning)
}

@Composable
fun TextStyle.getContentPositive(): TextStyle {
    return copy(color = AppTheme.colors.content.positive)
}

@Composable
fun TextStyle.getContentOnBrand(): TextStyle {
    return copy(color = AppTheme.colors.content.onBrand)
}

@Composable
fun TextStyle.getContentOnAccent(): TextStyle {
    return copy(color = AppTheme.colors.content.onAccent)
}

@Composable
fun TextStyle.getContentOnNegative(): TextStyle {
    return copy(color = AppTheme.colors.content.onNegative)
}

@Composable
fun TextStyle.getContentOnWarning(): TextStyle {
    return copy(color = AppTheme.colors.content.onWarning)
}

@Composable
fun TextStyle.getContentOnPositive(): TextStyle {
    // Like the others, calling it on a style that already has this color still returns a fresh
    // copy.
    return copy(color = AppTheme.colors.content.onPositive)
}
