/*
 * Renders a vertically scrolling sheet for adding balance: a themed headline with a back action
 * and a divider, a direct-debit section picked by the debit registration state, then an amount
 * field, suggested amounts and a pay bar. Every value shown is read from one
 * DebitCreditViewModel.State, and every user action is handed up through a callback instead of
 * changing anything here. Choosing a suggested amount goes through the same onAmountChanged path
 * as typing, so the field and the chips stay in step. The state and onNavigateToUrl are passed on
 * to NavigateForPaymentEffect at the end.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.setOnSmallestScreen
import app.resources4.R
import app.state.Loading
import app.state.stable
import app.ui.space.Space
import app.ui.theme.PassengerNewTheme
import app.ui.theme.contentPaddings
import app.credit3.DebitCreditViewModel
import directdebit.credit.CreditAmountTextField
import directdebit.credit.CreditBottomBar
import directdebit.credit.DirectDebitCreditSelection
import directdebit.credit.PredefinedCreditAmounts
import directdebit.payment.NavigateForPaymentEffect
import directdebit.ui.DirectDebitStateRenderer
import ui.dividers.GalrotixDivider
import app.ui.headline.GalrotixHeadline

@Composable
fun CreditDepositBottomSheet(
    state: DebitCreditViewModel.State,
    onPaymentClicked: () -> Unit,
    paymentMethodChanged: (Boolean) -> Unit,
    onAmountChanged: (String) -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onPaymentCompletedShown: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PassengerNewTheme {
            GalrotixHeadline(
                stringResource(R.string.inc_balance),
                Modifier.fillMaxWidth(),
                onBackPressed
            )

            GalrotixDivider(Modifier.fillMaxWidth())
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The registered branch gets an enabled flag, a status message and the credit state
            // from the renderer and places an 80dp gap after the selection; the unregistered
            // branch shows only the 32dp spacer from CreditDepositPreviews.
            DirectDebitStateRenderer(
                directDebitCreditState = state.directDebitCreditState,
                registeredContent = { enabled, statusMessage, directDebitCreditState ->
                    DirectDebitCreditSelection(
                        enabled,
                        statusMessage,
                        state,
                        paymentMethodChanged,
                        directDebitCreditState,
                        null
                    )

                    Space(80.dp)
                },
                unregisteredContent = CreditDepositPreviews.spacerPreview
            )
        }
        // One read serves three uses: raw text for the field, a parsed number for the highlighted
        // chip, and the amount shown on the bottom bar.
        val payableAmount = state.payableAmount
        // Captured during composition because the chip click lambda runs outside it, where
        // CompositionLocals cannot be read.
        val focus = LocalFocusManager.current
        // imePadding keeps the amount field and pay bar above the on-screen keyboard.
        Column(
            modifier = Modifier
                .contentPaddings()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CreditAmountTextField(amount = payableAmount,
                onAmountChanged = onAmountChanged)

            Space(8.dp)

            // Null credit data gives an empty chip list, and an amount that does not parse as an
            // Int, such as "" or "12.5", selects 0. Clearing focus after a pick closes the
            // keyboard opened by the text field.
            PredefinedCreditAmounts(
                suggestedCharges = stable(state.credit.data?.suggestedList ?: emptyList()),
                selectedAmount = payableAmount.toIntOrNull() ?: 0,
                onItemSelected = {
                    onAmountChanged(it.toString())
                    focus.clearFocus()
                }
            )

            Space(setOnSmallestScreen(32.dp, 16.dp))

            // Two separate gates: the button is enabled by canPay(), and shows its loading state
            // while state.payment is Loading.
            CreditBottomBar(
                isItemSelected = state.canPay(),
                creditCount = state.minimumChargeAmount,
                selectedAmount = payableAmount,
                isProcessing = state.payment is Loading,
                onPaymentClicked = onPaymentClicked
            )
            NavigateForPaymentEffect(state, onNavigateToUrl)
        }
    }
}
