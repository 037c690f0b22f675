package ride.wallet.preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.animation.OutcomeStatus
import app.animation.ResultScreen
import app.di.StringResources
import app.ui.theme.PassengerPreview
import app.ui.theme.disableGray

/**
 * A preview composable showing [FailedBralaVexPaymentScreen] with a sample error message
 * and an `onInfoClose` callback that does nothing.
 *
 * @see FailedBralaVexPaymentScreen
 */
@Composable
fun FailedBralaVexPaymentScreenPreview() = PassengerPreview {
    FailedBralaVexPaymentScreen(onInfoClose = {}, message = "Error message")
}

/**
 * A composable screen that shows a failed wallet transaction result.
 *
 * Uses [ResultScreen] with a failure status, a title and a description, and shows the
 * optional [message] below them.
 *
 * @param onInfoClose Lambda triggered when the screen should be closed.
 * @param message Optional error message; nothing is shown for it when null.
 * @param modifier Optional [Modifier] for composable layout configuration.
 *
 * @see ResultScreen
 */
@Composable
fun FailedBralaVexPaymentScreen(
    onInfoClose: () -> Unit,
    message: String?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with fillMaxSize rather than replaced, so this screen
    // always fills its parent.
    ResultScreen(
        status = OutcomeStatus.Failed,
        titleText = stringResource(StringResources.tara_wallet_failed_payment),
        subtitleText = stringResource(StringResources.tara_wallet_failed_payment_description),
        modifier = modifier.fillMaxSize(),
        onDoneClick = onInfoClose,
        divider = {
            message?.let {
                // The button slot carries the message text instead of an action, and when message
                // is null the slot emits nothing. The 24sp line height keeps wrapped lines evenly
                // spaced.
                Text(
                    text = it,
                    color = MaterialTheme.colors.disableGray,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
            }
        },
    )
}
