/*
 * The sheet lists the banks the registration state offers and reports a tap through its callback.
 * onBankSelected is the handler for that tap: it stores the bank, closes the sheet and, when
 * asked, moves the direct-debit flow on. The bank is stored before any navigation, so
 * navigateToNext, which receives the view model, already has it.
 */
package bank.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.animation.BottomSheetHandle
import app.directdebit.BottomSheetSelectableItem
import app.directdebit.nav.DirectDebitNavigator
import app.directdebit.nav.DirectDebitRoute
import app.resources4.StringResources
import app.ui.theme.bottomSheetPaddings
import app.ui.theme.bottomSheetTitle
import directdebit4.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.datastore.Bank

/**
 * Stateless: the banks come from state.selectableBanks(), and a tap is reported only through
 * onBankSelected.
 */
@Composable
fun BankSelectionBottomSheet(
    state: DirectDebitRegistrationViewModel.RegistrationState,
    onBankSelected: (Bank) -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(StringResources.direct_debit_registration_bank_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle
        )
        LazyColumn {
            // Each bank is preceded by a 16 dp spacer, so the first item also has space between it
            // and the title.
            items(items = state.selectableBanks()) { bank ->
                Spacer(modifier = Modifier.size(16.dp))
                // With a null subtitle only the bank's title shows; the tap passes the Bank object
                // back.
                BottomSheetSelectableItem(title = bank.title, subtitle = null) { onBankSelected(bank) }
            }
        }
    }
    // This spacer sits outside the Column, so it is placed in the caller's layout after the sheet.
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * Stores the chosen bank and closes the sheet; when the sheet was opened on the way to the next
 * registration step, the flow goes on from the bank selection.
 */
fun onBankSelected(
    bank: Bank,
    viewModel: DirectDebitRegistrationViewModel,
    navHost: NavHostController,
    shouldContinueProgress: Boolean,
    navigator: DirectDebitNavigator
) {
    viewModel.bankUpdated(bank)
    // Popping closes the sheet before any further navigation starts.
    navHost.popBackStack()
    if (shouldContinueProgress) {
        // Passing BankSelectionRoute as the current step lets the navigator choose the step that
        // follows bank selection.
        navigator.navigateToNext(viewModel, navHost, DirectDebitRoute.RegistrationRoute.BankSelectionRoute)
    }
}
