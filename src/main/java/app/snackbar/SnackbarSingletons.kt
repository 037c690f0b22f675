package app.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * Kept as object vals so every call passes the same lambda instances instead of new ones.
 */
internal object SnackbarSingletons {
    /**
     * [Snackbar] with the default parameters.
     *
     * Used as the default value of the _content_ parameter in [SwipeDismissSnackbar].
     */
    internal val defaultSnackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }

    /**
     * Empty background shown behind the snackbar while it is being swiped.
     *
     * Passed as the _background_ of [SwipeToDismiss] in [SwipeDismissSnackbar].
     */
    internal val emptyBackground: @Composable RowScope.() -> Unit = {}
}
