/*
 * Draws a snackbar for the alert view model's latest success result, inside a composable.
 */
package home.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.alert.AlertDisplay
import app.result.Result
import home.alert.viewmodel.AlertViewModel
import org.koin.androidx.compose.getViewModel

/** Shows the latest in-app alert as a snackbar. */
class AlertDisplayImpl : AlertDisplay {
    @Composable
    override fun showAlert() {
        // collectAsState recomposes this on each new alert; a null or non-success result draws
        // nothing.
        val alert = getViewModel<AlertViewModel>().alert.collectAsState().value
        if (alert is Result.Success) {
            makeSuccessSnackBar(alert)
        }
    }
}
