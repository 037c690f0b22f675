/*
 * Snackbar renderers styled as top toasts: both pad the snackbar by the top status-bar inset and
 * use the medium theme shape, differing only in background and content colours, with the error
 * toast using the theme's error pair.
 */
package app.ui.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.pack.toastBackground
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

object ToastComposables {
    internal val errorToast: @Composable (SnackbarData) -> Unit = {
        Snackbar(
            modifier = Modifier.composed {
                // Modifier.composed lets the remembered inset padding and the LocalWindowInsets
                // read happen in composition for each element using this modifier; only the top
                // inset becomes padding.
                padding(rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.statusBars,
                    applyBottom = false,
                    applyTop = true
                ))
            },
            snackbarData = it,
            backgroundColor = MaterialTheme.colors.error,
            contentColor = MaterialTheme.colors.onError,
            shape = MaterialTheme.shapes.medium
        )
    }
    
    /**
     * Uses the app's toastBackground colour with onPrimary text for non-error toasts.
     */
    internal val defaultToast: @Composable (SnackbarData) -> Unit = {
        Snackbar(
            modifier = Modifier.composed {
                padding(rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.statusBars,
                    applyBottom = false,
                    applyTop = true
                ))
            },
            snackbarData = it,
            backgroundColor = MaterialTheme.colors.toastBackground,
            contentColor = MaterialTheme.colors.onPrimary,
            shape = MaterialTheme.shapes.medium
        )
    }
}
