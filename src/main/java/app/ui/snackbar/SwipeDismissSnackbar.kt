/*
 * Wraps a snackbar in a horizontal swipe-to-dismiss container; a swipe either way dismisses the
 * snackbar data, then runs the optional callback.
 */
package app.ui.snackbar

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarData
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

@ExperimentalMaterialApi
@Composable
fun SwipeDismissSnackbar(
    data: SnackbarData,
    onDismissed: (() -> Unit)? = null,
    content: @Composable (SnackbarData) -> Unit = SnackbarComposables.defaultSnackbar
) {
    val dismissState = rememberDismissState {
        // Any settled non-Default value means a swipe to the start or end completed, so the
        // snackbar is dismissed before onDismissed runs.
        if (it != DismissValue.Default) {
            data.dismiss()
            onDismissed?.invoke()
        }
        // Returning true accepts every state change.
        true
    }
    
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
        background = SnackbarComposables.emptySwipeBackground,
        dismissContent = { content(data) }
    )
}
