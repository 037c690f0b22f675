/*
 * Opens the redirect URL from a contract update result once per distinct URL, then tells the
 * caller that redirection is done.
 */
package contract.redirection

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.compose.LocalActivity
import app.state.Resource
import app.credit2.openUrl
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse

@Composable
fun ContractRedirectionHandler(
    redirectionCompleted: Resource<UpdateContractResponse>,
    onRedirectionCompleted: () -> Unit
) {
    // Without data or a redirect URL, nothing is composed and no effect starts.
    val redirectUrl = redirectionCompleted.data?.redirectUrl ?: return
    val activity: Activity? = LocalActivity.current
    // Keying on the URL prevents reopening on recomposition; completion fires even without an
    // activity.
    LaunchedEffect(redirectUrl) {
        if (activity != null) {
            openUrl(activity, redirectUrl)
        }
        onRedirectionCompleted()
    }
}
