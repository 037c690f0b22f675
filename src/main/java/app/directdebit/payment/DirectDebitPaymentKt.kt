/*
 * Renders the payment step of direct debit registration: a column with a toolbar, four selection
 * cards, and a bottom row holding a step indicator and the contract button. DirectDebitPaymentPage
 * reads registration data from the view model provided through LocalDDViewModel and passes it to
 * ContractSetPaymentContent, together with the bank error flag taken from the registrationState
 * parameter. Card taps are forwarded to the caller's callbacks. Moving to the next route goes
 * through the view model's attemptSubmitPayment check first.
 */
package app.directdebit.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.compose.state
import app.directdebit.DirectDebitSelectCard
import app.directdebit.DirectDebitToolbar
import app.directdebit.PageIndicator
import app.directdebit.nav.DirectDebitRoute
import app.resources4.StringResources
import app.ui.theme.contentPaddings
import directdebit.LocalDDViewModel
import directdebit4.DirectDebitRegistrationViewModel
import feature.directdebit.contract2.ContractButton

/**
 * Composable view for rendering payment section of direct debit registration
 *
 * @param state Page state
 */
@Composable
fun ContractSetPaymentContent(
    state: DirectDebitRegistrationViewModel.RegistrationState.RegistrationData,
    isBankEnabled: Boolean,
    hasBankError: Boolean,
    onSelectBank: (Boolean) -> Unit,
    onSelectMaxDailyTransactionCount: () -> Unit,
    onSelectMaxTransactionLimit: () -> Unit,
    onSelectContractDuration: () -> Unit
) {
    // Each of the four selections may be null, and each card below falls back to a placeholder or
    // an empty string in that case.
    val selectedBank = state.selectedBank
    val selectedMaxDailyTransaction = state.selectedMaxDailyTransactionCount
    val selectedMaxTrxLimit = state.selectedMaxTransactionAmount
    val selectedContractDuration = state.selectedContractDuration
    // The bank card shows the selected bank's title, or the default placeholder if no bank is
    // chosen. It is never drawn as selected, and a tap always calls onSelectBank with false.
    DirectDebitSelectCard(
        currentValue = (selectedBank?.title
            ?: stringResource(StringResources.direct_debit_bank_title_palceholder_default)),
        showTapsiPreference = false,
        labelTitle = stringResource(StringResources.direct_debit_choose_bank_label),
        isSelected = false,
        enabled = isBankEnabled,
        hasError = hasBankError
    ) { onSelectBank(false) }
    Spacer(modifier = Modifier.size(24.dp))
    // The count is formatted with localized(false) and inserted into the placeholder string, or an
    // empty string is inserted when nothing is selected. The option's preferred flag drives both
    // the preference badge and the selected look.
    DirectDebitSelectCard(
        currentValue = stringResource(
            StringResources.direct_debit_max_daily_transactions_palceholder,
            selectedMaxDailyTransaction?.value?.localized(false).orEmpty()
        ),
        showTapsiPreference = selectedMaxDailyTransaction?.isPreferred == true,
        isSelected = selectedMaxDailyTransaction?.isPreferred == true,
        labelTitle = stringResource(StringResources.direct_debit_choose_max_daily_trx_label),
        onClick = onSelectMaxDailyTransactionCount
    )
    Spacer(modifier = Modifier.size(24.dp))
    // Same pattern as the daily count card, except the amount is formatted with localized(true).
    DirectDebitSelectCard(
        currentValue = stringResource(
            StringResources.direct_debit_transaction_limit_palceholder,
            selectedMaxTrxLimit?.value?.localized(true).orEmpty()
        ),
        showTapsiPreference = selectedMaxTrxLimit?.isPreferred == true,
        isSelected = selectedMaxTrxLimit?.isPreferred == true,
        labelTitle = stringResource(StringResources.direct_debit_transaction_limit_label),
        onClick = onSelectMaxTransactionLimit
    )
    Spacer(modifier = Modifier.size(24.dp))
    // Unlike the other cards, the duration card has no placeholder format string, so with no
    // selection its value is an empty string.
    DirectDebitSelectCard(
        currentValue = selectedContractDuration?.title?.localized().orEmpty(),
        showTapsiPreference = selectedContractDuration?.isPreferred == true,
        isSelected = selectedContractDuration?.isPreferred == true,
        labelTitle = stringResource(StringResources.direct_debit_contract_duration_label),
        onClick = onSelectContractDuration
    )
}

/**
 * Direct debit complete user data.
 *
 * This composable function will represent contents of registration data.
 */
@Composable
fun DirectDebitPaymentPage(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onSelectBank: (Boolean) -> Unit,
    onSelectMaxDailyTransactionCount: () -> Unit,
    onSelectMaxTransactionLimit: () -> Unit,
    onSelectContractDuration: () -> Unit,
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onRedirect: (url: String) -> Unit,
    onRegistrationCompleted: () -> Unit,
    onErrorsShown: () -> Unit,
    onNavigateToNext: (DirectDebitRoute) -> Unit,
) {
    // The column fills the screen; the weighted spacer further down pushes the indicator and
    // button row to the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DirectDebitToolbar(
            title = stringResource(StringResources.direct_debit_registration_payment_title),
            onBackPressed = onBackPressed
        )
        Spacer(Modifier.size(32.dp))
        // Card data comes from the view model's own state here, not from the registrationState
        // parameter, which only supplies the bank error and drives the contract button.
        val viewModel = LocalDDViewModel.current
        val state: DirectDebitRegistrationViewModel.RegistrationState = state(viewModel).value
        // The !! requires registration data to be present when this page is composed; if data is
        // null, it throws. The bank card is always enabled on this page.
        ContractSetPaymentContent(
            state.registrationState.data!!,
            true,
            registrationState.bankError,
            onSelectBank,
            onSelectMaxDailyTransactionCount,
            onSelectMaxTransactionLimit,
            onSelectContractDuration
        )
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The page index is fixed at 2 for the payment step, and the total count comes from
            // the view model's state.
            PageIndicator(
                selectedPage = 2,
                pageCount = state.totalSteps
            )
            Spacer(modifier = Modifier.weight(1f))
            ContractButton(
                registrationState = registrationState,
                onRedirect = onRedirect,
                currentPage = DirectDebitRoute.RegistrationRoute.PaymentRoute,
                onErrorsShown = onErrorsShown,
                onRegistrationCompleted = onRegistrationCompleted,
                onNavigateToNext = {
                    when (viewModel.attemptSubmitPayment()) {
                        true -> onNavigateToNext.invoke(it)
                        false -> Unit
                    }
                }
            )
        }
    }
}
