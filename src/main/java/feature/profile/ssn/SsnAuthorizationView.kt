/*
 * Implements SsnAuthorizer by passing the caller's content the view model's current state and a
 * handler. Most of the handler's callbacks forward to the view model. Back presses go to the
 * supplied lambda instead, and the terms link is opened with the composition's context.
 */
package feature.profile.ssn

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.credit2.openUrl

class SsnAuthorizationView(
    private val viewModel: SsnAuthorizationViewModel,
) : SsnAuthorizer {
    @Composable
    override fun AuthorizeUser(
        onBackPressed: () -> Unit,
        content: @Composable (SsnAuthorizationState, SsnAuthorizationHandler) -> Unit
    ) {
        // The context is captured during composition because the click callbacks run outside it,
        // where LocalContext cannot be read.
        val context = LocalContext.current
        return content(
            viewModel.state().value,
            object : SsnAuthorizationHandler {
                override fun onSsnChanged(it: String) {
                    viewModel.updateSsn(it)
                }

                override fun onTACClicked() {
                    openUrl(
                        context,
                        viewModel.TACLink
                    )
                }

                override fun onBackPressed() {
                    onBackPressed.invoke()
                }

                override fun resetVerificationResult() {
                    return viewModel.resetVerificationResult()
                }

                override fun verifySsn() {
                    viewModel.verifySsn()
                }

            }
        )
    }
}
