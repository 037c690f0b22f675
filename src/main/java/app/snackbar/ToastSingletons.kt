/*
 * Holds two snackbar renderers, one for errors and one for success, each sized for the top of the
 * screen. Both use the medium theme shape. Each pads the snackbar by the status-bar inset read
 * from the accompanist window insets, so its content is not drawn under the status bar. They
 * differ only in background and content colors.
 */
package app.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.theme.success
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Suppresses unused-member warnings for this object and its two renderers.
 */
@Suppress("unused")
internal object ToastSingletons {
    /**
     * [Snackbar] styled to automatically ensure it is correctly displayed near the top of the screen.
     *
     * See [rememberInsetsPaddingValues] for more info.
     */
    internal val errorSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData: SnackbarData ->
        val backgroundColor = MaterialTheme.colors.error
        val contentColor = MaterialTheme.colors.onError
        val shape = MaterialTheme.shapes.medium

        Snackbar(
            snackbarData = snackbarData,
            modifier = Modifier.composed {
                // Using composed lets these composition locals be read per modified element, which
                // a plain Modifier chain cannot do.
                val windowInsets = LocalWindowInsets.current
                // Only the top edge is padded, by the status-bar height, pushing the snackbar
                // below the status bar.
                val insetPadding = rememberInsetsPaddingValues(insets = windowInsets.statusBars, applyTop = true)

                padding(insetPadding)
            },
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
    }
    /**
     * Same layout as the error variant, but with the theme's success color as background and
     * onPrimary for text.
     */
    internal val successSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData: SnackbarData ->
        val backgroundColor = MaterialTheme.colors.success
        val contentColor = MaterialTheme.colors.onPrimary
        val shape = MaterialTheme.shapes.medium

        Snackbar(
            snackbarData = snackbarData,
            modifier = Modifier.composed {
                val windowInsets = LocalWindowInsets.current
                // As in the error variant, only the top status-bar inset becomes padding.
                val insetPadding = rememberInsetsPaddingValues(insets = windowInsets.statusBars, applyTop = true)

                padding(insetPadding)
            },
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
    }
}
