/*
 * Shows a bottom sheet listing the auto-charge threshold choices taken from the registration
 * state, and reports a tapped choice through the onSelected callback. The public entry point
 * delegates to a private content composable, which draws a handle, a title and one selectable row
 * per threshold. onAutoChargeSelected is a separate helper that records the chosen threshold in
 * both the registration view model and the contract view model.
 */
package app.directdebit2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.BottomSheetHandle
import app.compose.localized
import app.directdebit.BottomSheetSelectableItem
import app.resources4.StringResources
import app.ui.theme.bottomSheetPaddings
import app.ui.theme.bottomSheetTitle
import directdebit4.DirectDebitRegistrationViewModel
import feature.directdebit.contract.ContractViewModel
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold

@Composable
fun AutoChargeBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onSelected: (AutoChargeMaxThreshold) -> Unit
) {
    AutoChargeSheetContent(
        registrationState = registrationState,
        onSelected = onSelected
    )
}

@Composable
private fun AutoChargeSheetContent(
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onSelected: (AutoChargeMaxThreshold) -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(StringResources.direct_debit_registration_auto_charge_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )

        // Toman amount choices
        val thresholds = registrationState.autoChargeAmounts()
        // If autoChargeAmounts() returns an empty list, the sheet shows only the handle and title.
        LazyColumn {
            items(thresholds.size) { idx ->
                val amount = thresholds[idx]
                // The spacer is emitted inside every item, including the first, so there is also a
                // 16dp gap between the title and the first row.
                Spacer(modifier = Modifier.size(16.dp))
                // Each row's click lambda captures its own amount, so a tap reports that row's
                // threshold rather than the current index.
                AutoChargeSelectionItem(
                    autoCharge = amount,
                    onClick = { onSelected(amount) }
                )
            }
        }
    }
}

@Composable
fun AutoChargeSelectionItem(
    autoCharge: AutoChargeMaxThreshold,
    onClick: () -> Unit
) {
    BottomSheetSelectableItem(
        title = autoCharge.value.localized(true),
        subtitle = stringResource(StringResources.direct_debit_limit_toman_label),
        onClick = onClick
    )
}

fun onAutoChargeSelected(
    selectedAmount: AutoChargeMaxThreshold,
    viewModel: DirectDebitRegistrationViewModel,
    contractViewModel: ContractViewModel
) {
    with(viewModel) {
        autoChargeAmountUpdated(selectedAmount)
        // The registration view model receives the whole threshold object, while the contract view
        // model receives only its raw value.
        contractViewModel.updateAutoChargeAmount(selectedAmount.value)
    }
}
