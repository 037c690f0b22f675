/*
 * Draws the screen for paying a ride from a Tara account: a header, then an account picker with an
 * OTP input chosen by the accounts resource, and a bottom summary with the price and the pay
 * button. The screen holds no state itself; loading and result states come in as Resource and
 * DataHolder parameters, and user actions leave through callbacks. Errors are read from
 * paymentError codes: two payment codes and any OTP failure become toasts, an insufficient-balance
 * code shows under the account card, and the OTP-incorrect code goes to the OTP input.
 */
package app.ride.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.common.LoadingProgressIndicator
import app.di.R
import app.otp.TaraPaymentOtp
import app.passenger.ui2.PrimaryButton
import app.passenger.ui2.PrimaryTextButton
import app.payment3.TipListItem
import app.snackbar.LocalToast
import app.state.AbsentState
import app.state.DataHolder
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.ComposeState
import app.state.Success
import app.state.ValueState
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.inputError
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.ui.theme.subTitle2
import app.ui.theme.title2
import app.util2.toLocaleDigits
import tara.model.TaraError
import tara.model.TaraErrorType
import tara.model.WalletOption

/**
 * The order of children sets the layout from top to bottom, and the weighted Spacer between the
 * account section and the summary keeps the summary at the bottom of the screen.
 */
@Composable
fun TaraPayment(
    ridePrice: String,
    otpCode: ComposeState<String>,
    selectedAccount: WalletOption?,
    onSelectAccountsList: () -> Unit,
    onClickPayButton: () -> Unit,
    onClickSettingsButton: () -> Unit,
    onBackPressed: () -> Unit,
    onRequestCode: () -> Unit,
    onOtpTextChange: (String) -> Unit,
    onTimerFinished: () -> Unit,
    onFailedGettingAccounts: () -> Unit,
    onErrorShown: () -> Unit,
    modifier: Modifier = Modifier,
    accounts: Resource<List<WalletOption>> = IdleState,
    paymentState: Resource<Unit> = IdleState,
    otpTimer: DataHolder<Long> = AbsentState,
    otpState: Resource<Long> = IdleState,
    paymentError: TaraError? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Runs on every composition, so while a Fail state stays in place the toast and
        // onErrorShown repeat on each recomposition; onErrorShown gives the caller a hook to react
        // once a message has appeared.
        handlePaymentErrors(paymentState, otpState, paymentError, onErrorShown)

        showHeader(onBackPressed, onClickSettingsButton)

        showDivider()

        Space(24.dp)

        // Loading means accounts are loading. IdleState matches no branch, so neither the
        // account card nor the OTP input is drawn.
        if (accounts is Loading) {
            LoadingProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.subTitle2
            )
        } else if (accounts is Success) {
            // Flags the insufficient-balance code so its message is drawn below the account card
            // instead of as a toast.
            val isAccountInBalanceError =
                paymentError?.code == TaraErrorType.TarAccountBalanceIsInsufficient.param ?: false
            // Falls back to an empty string when the message is null or empty, so
            // showSelectAccount always gets a String.
            val accountInBalanceErrorMessage =
                if (paymentError?.message.isNullOrEmpty()) "" else paymentError!!.message!!

            showSelectAccount(
                selectedAccount,
                onSelectAccountsList,
                isAccountInBalanceError,
                accountInBalanceErrorMessage
            )

            Space(16.dp)

            // The message is passed only for the OTP-incorrect code; for any other code, or with
            // no error, errorText is null.
            val otpErrorMessage =
                if (paymentError?.code != TaraErrorType.BralaVexOtpIsIncorrect.param) null
                else paymentError?.message
            TaraPaymentOtp(
                sendState = otpState,
                timerData = otpTimer,
                otpCode = otpCode,
                onOtpTextChange = onOtpTextChange,
                onSendOtpClick = onRequestCode,
                onTimerFinished = onTimerFinished,
                errorText = otpErrorMessage,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        } else if (accounts is Fail) {
            // Called during composition, so it fires again on each recomposition while accounts
            // stays Fail.
            onFailedGettingAccounts()
        }

        // Takes the remaining height of the column, pushing the divider and payment summary to the
        // bottom.
        Spacer(Modifier.weight(1f))

        showDivider()

        showPaymentSummary(
            ridePrice, paymentState, otpCode, onClickPayButton
        )

    }

}

@Composable
fun handlePaymentErrors(
    paymentState: Resource<Unit>,
    otpState: Resource<Long>,
    paymentError: TaraError?,
    onErrorShown: () -> Unit
) {
    // Only these two payment codes become toasts; the insufficient-balance and OTP-incorrect codes
    // are not matched here and are shown inline by TaraPayment.
    if (paymentState is Fail && (paymentError?.code == TaraErrorType.TaraPaymentStatusIsInvalid.param
                || paymentError?.code == TaraErrorType.ErrorInCommunicationWithTara.param)
    ) {
        LocalToast.current.error(paymentState)
        onErrorShown()
    }
    // Any OTP failure becomes a toast, whatever its error code.
    if (otpState is Fail) {
        LocalToast.current.error(otpState)
        onErrorShown()
    }
}

@Composable
fun showDivider() {
    // A full-width 1 dp line in the separator color, used above and below the middle section.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.colors.separator)
    )
}

@Composable
fun showErrorText(message: String) {
    // The 32 dp start padding sets the message in from the 16 dp padding of the card above it.
    Text(
        text = message,
        color = MaterialTheme.colors.inputError,
        style = MaterialTheme.typography.body2,
        modifier = Modifier.padding(start = 32.dp)
    )
}

@Composable
fun showPaymentSummary(
    ridePrice: String,
    paymentState: Resource<Unit>,
    otpCode: ComposeState<String>,
    onClickPayButton: () -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.your_payment),
                style = MaterialTheme.typography.mediumTitle,
            )

            Spacer(modifier = Modifier.weight(1f))

            // ridePrice must be a plain integer string such as "10000", because toInt throws on
            // anything else; the number is converted to locale digits and placed into the
            // price_with_postfix format.
            TipListItem(
                text = stringResource(
                    id = R.string.price_with_postfix,
                    ridePrice.toInt().toLocaleDigits(true)
                ),
                color = MaterialTheme.colors.onBackground,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
            )
        }

        Space(16.dp)

        // Pay is enabled only while the OTP code is valid. The button shows loading while
        // paymentState is Loading.
        PrimaryButton(
            onClick = onClickPayButton,
            enabled = otpCode.isValid(),
            loading = paymentState is Loading,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(id = R.string.pay))
        }
    }
}

/**
 * Draws the account card, which opens the account list through onSelectAccountsList, and adds the
 * error text under it only when isError is true.
 */
@Composable
fun showSelectAccount(
    selectedAccount: WalletOption?,
    onSelectAccountsList: () -> Unit,
    isError: Boolean,
    errorMessage: String,
) {
    TaraIpgSelectCard(
        walletOption = selectedAccount,
        labelTitle = stringResource(id = R.string.select_tara_account),
        onClick = onSelectAccountsList,
        modifier = Modifier.padding(horizontal = 16.dp)
    )

    if (isError) {
        showErrorText(errorMessage)
    }
}

@Composable
fun showHeader(onBackClick: () -> Unit, onSettingsClick: () -> Unit) {

    // Back icon and title sit at the start; the weighted Spacer pushes the settings button to the
    // end of the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.padding(bottom = 16.dp)
    ) {
        // The clickable modifier comes after the padding, so the touch area covers only the icon
        // and not its 16 dp start inset.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.back),
            tint = MaterialTheme.colors.title2,
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable { onBackClick() }
        )
        Space(8.dp)
        Text(
            text = stringResource(id = R.string.pay_by_tara),
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.title2,
        )
        Spacer(modifier = Modifier.weight(1f))
        PrimaryTextButton(
            onClick = { onSettingsClick() },
            modifier = Modifier.padding(start = 4.dp, end = 16.dp)
        ) {
            Text(text = stringResource(id = R.string.settings))
        }
    }
}


/** Previews */

@Composable
@Preview(device = Devices.PHONE)
fun TaraPaymentPagePreview() {
    // accounts is left at its IdleState default, so this preview draws only the header, the
    // dividers and the summary, not the account card or the OTP input.
    PassengerPreview {
        TaraPayment(
            ridePrice = "10000",
            otpCode = ComposeState("123"),
            selectedAccount = WalletOption("123", "salam"),
            onSelectAccountsList = {},
            onClickPayButton = {},
            paymentState = Success(Unit),
            onClickSettingsButton = {},
            onBackPressed = {},
            onRequestCode = {},
            onOtpTextChange = {},
            otpTimer = ValueState(34L),
            otpState = Success(26L),
            onTimerFinished = {},
            paymentError = null,
            onFailedGettingAccounts = {},
            onErrorShown = {}
        )
    }
}
