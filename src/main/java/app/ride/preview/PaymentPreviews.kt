/*
 * Holds preview composables for the payment flow: two titles that read string resources, and a
 * ColumnScope invoke that renders TaraPayment with sample values. Each callback parameter receives
 * a singleton object with an empty body that implements the matching function type, so interacting
 * with the preview does nothing. The handlers are bound by argument, not by name. For example,
 * PaymentOnTipClick goes to onTimerFinished and PaymentOnConfirm goes to onFailedGettingAccounts.
 */
package app.ride.preview

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.di.StringResources
import app.state.ComposeState
import app.state.Success
import androidx.compose.foundation.layout.ColumnScope
import tara.model.WalletOption

internal object PaymentPreviews {

    object PaymentTitle {
        @Composable
        operator fun invoke() {
            // The label is resolved through stringResource, so it follows the active resource
            // configuration.
            Text(text = stringResource(id = StringResources.payment))
        }
    }

    object SettingsTitle {
        @Composable
        operator fun invoke() {
            // Color and typography come from MaterialTheme, so the preview takes the look of
            // whichever theme wraps it.
            Text(
                text = stringResource(id = StringResources.tara_settings),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.button
            )
        }
    }

    object PaymentScreenContent {

        /**
         * Every handler from here down to PaymentOnConfirm has an empty invoke, and each is passed
         * once to TaraPayment.
         */
        object PaymentOnBack : () -> Unit {
            override fun invoke() {}
        }

        object PaymentOnHelp : () -> Unit {
            override fun invoke() {}
        }

        object PaymentOnPay : () -> Unit {
            override fun invoke() {}
        }

        object PaymentOnTipClick : () -> Unit {
            override fun invoke() {}
        }

        object PaymentOnWalletClick : () -> Unit {
            override fun invoke() {}
        }

        /**
         * Receives the entered code and ignores it, matching the String parameter of
         * onOtpTextChange.
         */
        object PaymentOnCodeEntered : (String) -> Unit {
            override fun invoke(it: String) {}
        }

        object PaymentOnCancel : () -> Unit {
            override fun invoke() {}
        }

        object PaymentOnRetry : () -> Unit {
            override fun invoke() {}
        }

        object PaymentOnConfirm : () -> Unit {
            override fun invoke() {}
        }

        /**
         * This is a member extension, so it can be called only where both PaymentScreenContent and
         * a ColumnScope are receivers, such as inside with(PaymentScreenContent) within a Column.
         */
        @Composable
        operator fun ColumnScope.invoke() {
            // Fixed sample inputs: price is already a formatted string, otpCode is a default
            // ComposeState, and accounts is given as a loaded Success of four options.
            TaraPayment(
                ridePrice = "۱۲۰۰۰",
                otpCode = ComposeState(),
                selectedAccount = WalletOption(accountNumber = "1", title = "تست"),
                onBackPressed = PaymentOnBack,
                onClickSettingsButton = PaymentOnHelp,
                onClickPayButton = PaymentOnPay,
                onTimerFinished = PaymentOnTipClick,
                onSelectAccountsList = PaymentOnWalletClick,
                onOtpTextChange = PaymentOnCodeEntered,
                onErrorShown = PaymentOnCancel,
                onRequestCode = PaymentOnRetry,
                onFailedGettingAccounts = PaymentOnConfirm,
                accounts = Success(
                    listOf(
                        WalletOption(accountNumber = "", title = "کیف ۱"),
                        WalletOption(accountNumber = "", title = "کیف ۲"),
                        WalletOption(accountNumber = "", title = "کیف ۳"),
                        WalletOption(accountNumber = "", title = "کیف ۴"),
                    )
                ),
            )
        }
    }
}
