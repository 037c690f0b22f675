/*
 * Draws a bottom sheet for picking a maximum transaction amount during direct-debit registration.
 * TransactionMaxLimitBottomSheet reads the selectable limits from the registration state and
 * renders one MaxDailyTransactionsSelectionItem per limit. A tap sends that limit back through
 * onTransactionLimitUpdated, so the caller holds the chosen value and makes any state change.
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
import app.animation.BottomSheetHandle
import app.directdebit.BottomSheetSelectableItem
import app.ui.theme.bottomSheetPaddings
import app.ui.theme.bottomSheetTitle
import directdebit4.DirectDebitRegistrationViewModel
import resources.R
import taxi.tap30.passenger.datastore.MaxTransactionAmount

@Composable
fun MaxDailyTransactionsSelectionItem(
    transactionMaxLimit: MaxTransactionAmount,
    onClick: () -> Unit,
) {
    // The amount is shown as the raw value's toString, with no digit grouping, next to the toman
    // unit label.
    BottomSheetSelectableItem(
        transactionMaxLimit.value.toString(),
        stringResource(R.string.direct_debit_limit_toman_label),
        onClick
    )
}

@Composable
fun TransactionMaxLimitBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onTransactionLimitUpdated: (MaxTransactionAmount) -> Unit
) {

    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            stringResource(R.string.direct_debit_registration_trx_max_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )
        LazyColumn {
            // The list comes from selectableTransactionLimits(); an empty result leaves only the
            // handle and title.
            items(registrationState.selectableTransactionLimits()) {
                // Each item has its own leading 16dp gap, so the first item is also spaced from
                // the title.
                Spacer(modifier = Modifier.size(16.dp))
                MaxDailyTransactionsSelectionItem(
                    transactionMaxLimit = it,
                    onClick = { onTransactionLimitUpdated(it) })
            }
        }
    }
    // Bottom spacing sits outside the padded column
    Spacer(Modifier.size(8.dp))


}
