/*
 * Shows a bottom sheet offering to change the bank behind a direct debit contract, with a handle,
 * title, description and an action row, all driven by the contract view model's state. The page
 * works out from the delete state whether the change-bank button is enabled, and passes that flag
 * with both callbacks to ChangeBankActions. Once a bank change succeeds, the page routes back to
 * the beginning and then reports completion to the view model.
 */
package directdebit.changebank

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.state
import app.passenger.ui2.OutlinedPrimaryButton
import app.passenger.ui2.PrimaryButton
import app.resources.R
import app.resources4.StringResources
import app.state.Loading
import app.state.Success
import app.animation.BottomSheetHandle
import app.ui.space.Space
import app.ui.theme.bottomSheetBodyLight
import app.ui.theme.bottomSheetTitle
import app.ui.theme.bottomSheetPaddings
import directdebit.LocalContractViewModel

@Composable
fun DirectDebitChangeBankContractPage(
    onRouteToBeginning: () -> Unit,
    onBackPressed: () -> Unit,
    onChangeBank: () -> Unit,
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val contractViewModel = LocalContractViewModel.current
        // This is a delegated read, so each new state value recomposes the column and re-derives
        // the flags below.
        val state by contractViewModel.state()
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(StringResources.direct_debit_change_bank_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )

        Spacer(modifier = Modifier.size(4.dp))

        Text(
            text = stringResource(StringResources.direct_debit_changeBank_description),
            style = MaterialTheme.typography.bottomSheetBodyLight,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // While deletingContract is Loading (the delete in flight) the change-bank button is
        // disabled and the back button shows beside it; otherwise it takes the tap.
        val isDeletingEmpty = state.deletingContract is Loading
        // Once the bank change succeeds, go back to the start of the flow.
        LaunchedEffect(state.changingBank) {
            // The effect restarts only when changingBank changes, so this check runs once per new
            // value rather than on every recomposition.
            if (state.changingBank is Success) {
                onRouteToBeginning()
                // This is called after routing, so the view model hears of completion only once
                // navigation has been requested.
                contractViewModel.changeBankCompleted()
            }
        }
        // The value is negated into an enabled flag, so a Loading delete gives isEnabled false.
        ChangeBankActions(!isDeletingEmpty, onBackPressed, onChangeBank)
    }
}

@Composable
fun ChangeBankActions(
    isEnabled: Boolean,
    onBackPressed: () -> Unit,
    onChangeBank: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While disabled, both buttons carry weight 1f and split the row evenly, with 8.dp between
        // them.
        if (!isEnabled) {
            OutlinedPrimaryButton(modifier = Modifier.weight(1f), onClick = onBackPressed) {
                Text(stringResource(R.string.direct_debit_delete_contract_action_back))
            }
            Space(8.dp)
        }
        PrimaryButton(
            modifier = Modifier.weight(1f).animateContentSize(),
            enabled = isEnabled,
            onClick = onChangeBank,
        ) {
            Text(stringResource(R.string.direct_debit_change_bank_action))
        }
    }
}


@Preview
@Composable
fun ChangeBankPagePreview() {
    // The callbacks are no-ops, but the view model is still read from LocalContractViewModel.
    DirectDebitChangeBankContractPage({}, {}, {})
}
