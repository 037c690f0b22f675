package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.compose.ProvideActivity
import app.preview.LocalPreviewMode
import app.preview.PreviewMode
import app.snackbar.ProvideToastContainer
import app.theme.AppTheme
import app.theme.GalrotixTheme
import app.theme.darkColors
import app.theme.getTypography
import app.theme.lightColors
import com.google.accompanist.insets.ProvideWindowInsets

/**
 * Picks the color set from darkTheme (false by default, giving lightColors()) and passes it with
 * getTypography() to GalrotixTheme. Content runs inside a toast container nested in that theme.
 */
@Composable
fun PassengerNewTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    val passengerColors = if (darkTheme) darkColors() else lightColors()
    GalrotixTheme(colors = passengerColors, typography = getTypography()) {
        ProvideToastContainer {
            content()
        }
    }
}

/**
 * Wraps content in the Material-based PassengerTheme and places it in a top-start Column. Only
 * content is forced right-to-left.
 */
@Composable
fun PassengerPreview(content: @Composable ColumnScope.() -> Unit) {
    PassengerTheme {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The override covers only content. The Column itself keeps the surrounding direction,
            // so its Start alignment follows that outer direction, not RTL.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                content()
            }
        }
    }
}

/**
 * Same layout as PassengerThemePreview, but content also gets LocalPreviewMode set to IsInPreview,
 * so code reading that local can detect a preview.
 */
@Composable
fun PassengerTestThemePreview(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // RTL is provided before the theme and Column, so Start alignment here means the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PassengerNewTheme(false) {
            androidx.compose.foundation.layout.Column(
                modifier = modifier.background(color = AppTheme.colors.surface.primary),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    CompositionLocalProvider(LocalPreviewMode provides PreviewMode.IsInPreview) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Builds a MaterialTheme with fixed light colors, passenger typography and tapsiShapes inside
 * ProvideActivity. It has no dark-mode switch.
 */
@Composable
fun PassengerTheme(content: @Composable () -> Unit) {
    ProvideActivity(content = {
        MaterialTheme(
            colors = getTapsiLightColors(),
            typography = getPassengerTypography(),
            shapes = tapsiShapes,
        ) {
            // Insets and toasts are nested inside MaterialTheme, so both and content see its
            // colors, typography and shapes.
            ProvideWindowInsets {
                ProvideToastContainer {
                    content()
                }
            }
        }

    })
}

/**
 * The background is appended to the caller's modifier. With modifier.padding(16.dp), the
 * background is painted only inside that padding.
 */
@Composable
fun PassengerThemePreview(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PassengerNewTheme(false) {
            Column(
                modifier = modifier.background(color = AppTheme.colors.surface.primary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    content()
                }
            }
        }
    }
}

/**
 * Mirrors PassengerThemePreview with left-to-right direction, so Start alignment means the left
 * edge.
 */
@Composable
fun PassengerThemePreviewLtr(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        PassengerNewTheme(false) {
            Column(
                modifier = modifier.background(color = AppTheme.colors.surface.primary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    content()
                }
            }
        }
    }
}
