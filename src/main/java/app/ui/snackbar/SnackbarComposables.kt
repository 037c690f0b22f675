/*
 * Shared composable defaults: a plain Material snackbar renderer and an empty swipe background for
 * dismissal.
 */
package app.ui.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

object SnackbarComposables {
    internal val defaultSnackbar: @Composable (SnackbarData) -> Unit = {
        Snackbar(it)
    }
    
    /**
     * Draws nothing, so a swipe reveals no background.
     */
    internal val emptySwipeBackground: @Composable RowScope.() -> Unit = { }
}
