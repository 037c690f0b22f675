/*
 * Shows a bottom sheet of the maximum daily transaction counts offered by the registration state
 * and hands the tapped one to onDailyTransactionCountUpdated. It follows the same layout as
 * ContractDurationBottomSheet: a padded column with a centered handle, a title, then a lazy list.
 * Each row shows a count as a number, with one shared label as its subtitle. No choice is held
 * here, so the caller owns the selected value.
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
import app.resources4.StringResources
import app.ui.theme.bottomSheetPaddings
import app.ui.theme.bottomSheetTitle
import directdebit4.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount

@Composable
fun DailyTransactionCountBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onDailyTransactionCountUpdated: (MaxDailyTransactionCount) -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(StringResources.direct_debit_registration_trx_count_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle
        )

        LazyColumn {
            // Rows are keyed by position in the order selectableDailyTransactionCounts() returns.
            // The 16dp spacer before every row also separates the first row from the title.
            items(items = registrationState.selectableDailyTransactionCounts()) { item ->
                Spacer(modifier = Modifier.size(16.dp))
                // The lambda captures this row's item, so the callback gets the exact count that
                // was tapped.
                MaxDailyTransactionsSelectionItem(item) { onDailyTransactionCountUpdated(item) }
            }
        }
    }

    // This spacer sits outside the Column, so it is laid out by whatever parent calls the sheet.
    Spacer(modifier = Modifier.size(8.dp))
}

@Composable
fun MaxDailyTransactionsSelectionItem(
    dailyTransactionCount: MaxDailyTransactionCount, onClick: () -> Unit
) {
    // The title is value.toString(), so a count whose value is 5 shows as "5". Every row has the
    // same label string as its subtitle.
    BottomSheetSelectableItem(
        title = dailyTransactionCount.value.toString(),
        subtitle = stringResource(StringResources.direct_debit_max_daily_transactions_label),
        onClick = onClick
    )
}
