/*
 * Shows a bottom sheet of the contract durations offered by the registration state and reports the
 * one the user taps. A padded column stacks a centered drag handle, a title and a lazy list, where
 * each row is a selectable item titled by its duration. A tap passes that duration to
 * onContractUpdated. Nothing is stored here, so the caller decides what a pick does.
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
import taxi.tap30.passenger.datastore.ContractDuration

@Composable
fun ContractDurationBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onContractUpdated: (ContractDuration) -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(StringResources.direct_debit_registration_duration_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle
        )

        LazyColumn {
            // Rows keep the order of selectableContractDurations() and are keyed by position, so
            // an empty list leaves only the handle and title. The spacer comes before each row,
            // which also sets the first row apart from the title.
            items(items = registrationState.selectableContractDurations()) { item ->
                Spacer(modifier = Modifier.size(16.dp))
                ContractDurationItem(item) { onContractUpdated(item) }
            }
        }
    }

    // This spacer is emitted after the Column, so the caller's parent layout places it, not the
    // padded column.
    Spacer(modifier = Modifier.size(8.dp))
}

@Composable
fun ContractDurationItem(
    item: ContractDuration, function: () -> Unit
) {
    BottomSheetSelectableItem(title = item.title, subtitle = null, onClick = function)
}
