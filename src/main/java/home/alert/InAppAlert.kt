/*
 * Shows the message of a successful result as a snackbar at the top of the screen, drawn by the
 * shared card lambda in InAppAlertLambdas.
 */
package home.alert

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.topStatusBarPadding
import app.result.Result

@Composable
fun makeSuccessSnackBar(alertData: Result.Success) {
    // An empty message shows nothing, since no snackbar host is composed at all.
    if (alertData.message.isNotEmpty()) {
        snackbarScreen(alertData.message)
    }
}

@Composable
fun snackbarScreen(message: String) {
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the message, so a new message gives a new lambda and restarts the effect below with
    // it.
    val showMessage = remember(snackbarHostState, message) {
        suspend {
            snackbarHostState.showSnackbar(
                message
            )
        }
    }
    // showSnackbar suspends until dismissed. The effect is cancelled when this
    // composable leaves composition.
    LaunchedEffect(showMessage) { showMessage() }
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(top = topStatusBarPadding()),
        snackbar = InAppAlertLambdas.snackbarLambda
    )
}
