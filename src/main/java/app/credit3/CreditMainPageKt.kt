/*
 * Renders the wallet credit top-up screen from a DebitCreditViewModel.State: a toolbar and direct
 * debit section at the top, and wallet info, amount entry, preset amounts and a pay bar at the
 * bottom, kept above the keyboard. The page holds no state of its own beyond reading focus and
 * window insets, and every user action goes out through a callback. The caller must feed back
 * updated state for anything on screen to change. A preview builds a sample state, and
 * CreditToolbar supplies the header with back and history actions.
 */
package app.credit3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.ScreenToolbar
import app.animation.ToolbarText
import app.compose.setOnSmallestScreen
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.passenger.ui2.PrimaryTextButton
import androidx.compose.ui.tooling.preview.Preview
import app.resources4.StringResources
import app.ui.space.Space
import app.state.Success
import app.state.Loading
import app.state.stable
import app.ui.theme.PassengerPreview
import app.ui.theme.contentPaddings
import directdebit.credit.CreditAmountTextField
import directdebit.credit.CreditBottomBar
import directdebit.credit.CreditWalletInfo
import directdebit.credit.DirectDebitCreditSelection
import directdebit.credit.PredefinedCreditAmounts
import directdebit.credit.UnregisteredDirectDebitCard
import directdebit.payment.DirectDebitPayment
import directdebit.payment.NavigateForPaymentEffect
import directdebit.ui.DirectDebitStateRenderer
import taxi.tap30.passenger.domain.entity.CreditInfo

/**
 * Typed text and preset taps both reach the caller through onAmountChanged, and the field and
 * presets only change once the caller passes a new state.payableAmount back in.
 */
@Composable
fun CreditMainPage(
    state: DebitCreditViewModel.State,
    enabled: Boolean,
    onAutoChargeClicked: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onActivateDirectDebit: () -> Unit,
    onPaymentClicked: () -> Unit,
    paymentMethodChanged: (isPayable: Boolean) -> Unit,
    onHistoryClicked: () -> Unit,
    onDirectDebitConfigClicked: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onBackPressed: () -> Unit,
    onPaymentCompletedShown: () -> Unit
) {

    // The Box lets the two columns overlap: the first is aligned top-start and the second is
    // aligned to the bottom center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .contentPaddings(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the bottom inset of the keyboard is applied, so the value is the keyboard height,
        // or zero while it is hidden.
        val ime = rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.ime,
            applyStart = false,
            applyEnd = false,
            applyBottom = true
        )
        // The negative offset shifts the top column up by the keyboard height. Offset moves only
        // where the column is drawn, not the space it is measured with.
        Column(
            modifier = Modifier.offset(y = -ime.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CreditToolbar(onBackPressed, onHistoryClicked)
            Space(8.dp)
            // The renderer chooses between the registered and unregistered content from
            // state.directDebitCreditState. For registered content, it passes a disabled flag, a
            // status message and a state, which are handed on to the selection.
            DirectDebitStateRenderer(
                directDebitCreditState = state.directDebitCreditState,
                registeredContent = { disabled, statusMessage, directDebitCreditState ->
                    DirectDebitCreditSelection(
                        isCreditDisabled = disabled,
                        statusMessage = statusMessage,
                        creditState = state,
                        onDirectDebitSelectionChanged = paymentMethodChanged,
                        directDebitCreditState = directDebitCreditState,
                        onCreditClick = onDirectDebitConfigClicked
                    )
                },
                unregisteredContent = {
                    UnregisteredDirectDebitCard(
                        onActivateDirectDebit = onActivateDirectDebit
                    )
                }
            )
        }
        // composed lets rememberInsetsPaddingValues run inside composition for this modifier, so
        // the column is padded up by the current keyboard height.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .composed {
                    // keeps the bottom content above the keyboard
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true
                        )
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Wallet info appears only when credit data is present, so nothing is shown here while
            // it is absent.
            state.credit.data?.let {
                CreditWalletInfo(
                    credit = it,
                )
            }
            Space(16.dp)
            val payableAmount = state.payableAmount
            val focusManager = LocalFocusManager.current
            CreditAmountTextField(payableAmount, onAmountChanged)
            Space(8.dp)
            // When credit data is missing, the preset list falls back to empty. Text that does not
            // parse as an integer becomes 0, so "50000" marks 50000 as selected and "" or "5a"
            // gives 0. Tapping a preset sends its number as a string, for example 10000 becomes
            // "10000", and then clears focus.
            PredefinedCreditAmounts(
                suggestedCharges = stable(
                    state.credit.data?.suggestedList.orEmpty()
                ),
                selectedAmount = payableAmount.toIntOrNull() ?: 0,
                onItemSelected = {
                    onAmountChanged(it.toString())
                    focusManager.clearFocus()
                }
            )
            // setOnSmallestScreen picks between the two gap sizes, 32 dp and 16 dp.
            Space(setOnSmallestScreen(32.dp, 16.dp))

            // The pay bar shows processing only while the payment state is Loading.
            val isLoading = state.payment is Loading
            // Whether payment is possible comes from state.canPay(), and the bar is given
            // state.minimumChargeAmount as its count.
            CreditBottomBar(
                isItemSelected = state.canPay(),
                creditCount = state.minimumChargeAmount,
                selectedAmount = payableAmount,
                isProcessing = isLoading,
                onPaymentClicked = onPaymentClicked
            )
            // Both receive the whole state and are composed with the page. The first is given
            // onNavigateToUrl and the second is given onPaymentCompletedShown.
            NavigateForPaymentEffect(state, onNavigateToUrl)
            DirectDebitPayment(state = state, onSuccessShown = onPaymentCompletedShown)

        }
    }
}

/**
 * Sample state with three suggested amounts (direct debit still loading), for previewing the full
 * layout without a view model.
 */
@Preview
@Composable
fun CreditMainPagePreview() {
    PassengerPreview {
        // Only credit is passed here, so every other State field takes its default value.
        CreditMainPage(
            state = DebitCreditViewModel.State(
                credit = Success(
                    CreditInfo(
                        balance = "0 تومان",
                        amount = 0,
                        creditExchangeRate = 1f,
                        suggestedList = listOf(
                            10000,
                            50000,
                            100000
                        )
                    )
                ),
            ),
            enabled = false,
            onAutoChargeClicked = {},
            onAmountChanged = {},
            paymentMethodChanged = {},
            onHistoryClicked = {},
            onNavigateToUrl = {},
            onBackPressed = {},
            onDirectDebitConfigClicked = {},
            onActivateDirectDebit = {},
            onPaymentClicked = {},
            onPaymentCompletedShown = {}
        )
    }
}

/**
 * ScreenToolbar handles back navigation, and the row inside holds the wallet title and a history
 * text button.
 */
@Composable
fun CreditToolbar(
    onBackPressed: () -> Unit,
    onHistoryClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenToolbar(
        modifier = modifier,
        onBackPressed = onBackPressed
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            ToolbarText(stringResource(StringResources.menu_tapsi_wallet))
            // The weighted spacer takes the remaining width, which pushes the history button to
            // the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            PrimaryTextButton(onClick = onHistoryClicked) {
                Text(text = stringResource(app.resources.R.string.history))
            }
        }
    }

}
