/*
 * Holds composable lambdas for the confirmation screen's localized labels and a sample
 * ConfirmationCodePage. Because the object is private, these lambdas are reachable only from this
 * file.
 */
package auth.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import auth.ConfirmationViewModel
import androidx.compose.foundation.layout.ColumnScope
import taxi.tap30.passenger.feature.auth.R

private object ConfirmationCodeComposables {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda serve as the content of an
     * AnimatedVisibility block. The text is drawn in the theme's primary color rather than the
     * default text color.
     */
    val resendSMSText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            stringResource(R.string.resend_sms),
            color = MaterialTheme.colors.primary
        )
    }

    /**
     * Has the same shape and styling as resendSMSText, but shows the receive-by-call label.
     */
    val resendByCallText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            stringResource(R.string.receive_by_call),
            color = MaterialTheme.colors.primary
        )
    }

    /**
     * Unlike the two labels above, the type is inferred as a composable lambda with no receiver,
     * so it can be invoked from any composable scope and keeps the default text color.
     */
    val sendText = @Composable {
        Text(stringResource(R.string.send))
    }

    /**
     * Renders the page with a fixed sample number, no OTP options and empty callbacks, so no code is
     * ever sent from here.
     */
    val codePageText: @Composable ColumnScope.() -> Unit = {
        ConfirmationCodePage(
            phoneNumber = "09120000000",
            viewState = ConfirmationViewModel.State(
                oTPOptions = emptyList(),
            ),
            sendConfirmationCode = {

            },
            onResendClicked = {

            },
            onEditPhoneNumber = {

            }
        )
    }
}
