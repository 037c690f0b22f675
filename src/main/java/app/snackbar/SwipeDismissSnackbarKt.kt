/*
 * Shows a snackbar inside a horizontal swipe-to-dismiss container that calls dismiss on the
 * snackbar data once it is swiped off. Drawing is left to the content lambda. The swipe area uses
 * the empty background.
 */
package app.snackbar

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarData
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

/** Snackbar that is dismissed when swiped away in either horizontal direction. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeDismissSnackbar(
    data: SnackbarData,
    onDismissed: (() -> Unit)? = null,
    content: @Composable (SnackbarData) -> Unit = SnackbarSingletons.defaultSnackbar
) {
    // Any swipe that reaches a dismissed value, in either direction, dismisses the snackbar data
    // and then runs the optional callback. Settling back to Default does neither.
    val dismissState = rememberDismissState { dismissValue: DismissValue ->
        if (dismissValue != DismissValue.Default) {
            data.dismiss()
            onDismissed?.invoke()
        }

        // Every state change is accepted, so the swipe always completes instead of snapping back.
        true
    }

    // Both horizontal directions are allowed, so the snackbar can be flung toward the start or the
    // end.
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
        dismissContent = { content(data) },
        background = SnackbarSingletons.emptyBackground
    )
}
