package ride.wallet.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.OutcomeStatus
import app.animation.ResultScreen
import app.di.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.disableGray
import app.ui.theme.successDark
import app.util2.toPersianDigits

/**
 * A preview composable showing the successful wallet transaction result screen.
 *
 * This preview uses [SuccessfulBralaVexPaymentScreen] with a fixed amount of 35000 toman
 * and a `onInfoClose` callback that does nothing.
 *
 * @see SuccessfulBralaVexPaymentScreen
 */
@Composable
fun SuccessfulBralaVexPaymentScreenPreview() = PassengerPreview {
    SuccessfulBralaVexPaymentScreen(onInfoClose = {}, amount = 35_000)
}

/**
 * A composable that displays a screen indicating a successful wallet transaction.
 *
 * Shows a success message, a description, and an amount with Toman unit.
 *
 * @param onInfoClose Callback that is called when the screen should be closed.
 * @param amount The amount paid in Toman, displayed with Persian digits.
 * @param modifier Optional [Modifier] for layout configuration.
 *
 * @see ResultScreen
 */
@Composable
fun SuccessfulBralaVexPaymentScreen(
    onInfoClose: () -> Unit,
    amount: Long,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with fillMaxSize rather than replaced.
    ResultScreen(
        status = OutcomeStatus.Successful,
        titleText = stringResource(StringResources.tara_wallet_successful_payment),
        subtitleText = stringResource(StringResources.tara_wallet_successful_payment_description),
        modifier = modifier.fillMaxSize(),
        onDoneClick = onInfoClose,
        divider = {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The label sits at the row's start. The outer SpaceBetween and the weighted inner
                // row keep it on the left.
                Text(
                    text = stringResource(StringResources.payment_payed_price),
                    color = MaterialTheme.colors.disableGray,
                )
                // weight(1f) gives this inner row all the width left after the label, and
                // Arrangement.End pushes the amount and unit to its right edge. They stay
                // right-aligned however long the amount is.
                Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    // The figure is drawn at 18sp against the 12sp unit, both in successDark, so
                    // the number stands out.
                    Text(
                        text = amount.toPersianDigits(true),
                        color = MaterialTheme.colors.successDark,
                        fontSize = 18.sp,
                    )
                    // This leaves a 4dp gap between the amount and its unit.
                    Space(4.dp)
                    Text(
                        text = stringResource(StringResources.toman_only),
                        color = MaterialTheme.colors.successDark,
                        fontSize = 12.sp,
                    )
                }
            }
        },
    )
}
