/*
 * Renders a bottom-sheet page that asks the user to confirm deleting a direct-debit contract. It
 * reads state from the contract view model provided through a composition local. It shows a title,
 * a description and a row of back and confirm buttons, and it surfaces errors from the delete
 * request. Confirming calls deleteContract, and while that request is Loading the back button is
 * hidden and the confirm button shows its loading state. When the bank-change state becomes
 * Success, the page routes back to the start of the flow and calls deleteCompleted on the view
 * model.
 */
package me0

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
import app.animation.BottomSheetHandle
import app.compose.state
import app.snackbar.showErrors
import app.passenger.ui2.OutlinedPrimaryButton
import app.passenger.ui2.PrimaryButton
import app.resources.R

import app.state.Loading
import app.state.Success
import app.ui.space.Space
import app.ui.theme.bottomSheetBodyLight
import app.ui.theme.bottomSheetPaddings
import app.ui.theme.bottomSheetTitle
import directdebit.LocalContractViewModel

@Composable
internal fun DirectDebitDeleteContractPage(
    onRouteToBeginning: () -> Unit,
    onDeleteContracts: () -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val viewModel = LocalContractViewModel.current
        // Delegated state, so each change in the view model's state recomposes this column.
        val state by viewModel.state()
        // Errors from the delete request are displayed through showErrors, which receives
        // clearErrors as the callback that resets them in the view model.
        state.deletingContract.showErrors { viewModel.clearErrors() }

        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.size(8.dp))
        val title = stringResource(app.resources4.StringResources.direct_debit_delete_title)
        val titleTextStyle = MaterialTheme.typography.bottomSheetTitle
        Text(title, style = titleTextStyle)

        Spacer(modifier = Modifier.size(4.dp))
        val description = stringResource(app.resources4.StringResources.direct_debit_delete_description)
        val bodyTextStyle = MaterialTheme.typography.bottomSheetBodyLight
        Text(description, style = bodyTextStyle)

        Spacer(modifier = Modifier.size(16.dp))
        // The buttons show their loading state while deletingContract is Loading.
        val isDeleting = state.deletingContract is Loading
        DeleteConfirmButtons(isDeleting, onBack = onBackPressed, onConfirm = { viewModel.deleteContract() })

        // Once the bank change has succeeded, go back to the start of the flow
        LaunchedEffect(state.changingBank) {
            // The effect runs on first composition and again on every change of changingBank, so
            // this check limits routing to the Success case.
            if (state.changingBank is Success) {
                onRouteToBeginning()
                viewModel.deleteCompleted()
            }
        }
    }
}

@Composable
private fun DeleteConfirmButtons(isDeleting: Boolean, onBack: () -> Unit, onConfirm: () -> Unit) {
    val horizontalArrangement = Arrangement.Start

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement,
    ) {
        // While deleting, the back button and its spacer are removed, so the weighted confirm
        // button fills the whole row, and animateContentSize smooths that width change.
        if (!isDeleting) {
            OutlinedPrimaryButton(
                onClick = onBack,
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(R.string.dd_btn_BACK))
            }
            Space(8.dp)
        }

        PrimaryButton(
            onClick = onConfirm,
            modifier = Modifier.weight(1f).animateContentSize(),
            loading = isDeleting,
        ) {
            Text(text = stringResource(R.string.dd_btn_confirm))
        }
    }
}

@Preview
@Composable
internal fun DirectDebitDeleteContractPagePreview() {
    // Passes no-op callbacks for routing to the beginning, deleting contracts and going back.
    DirectDebitDeleteContractPage({}, {}, {})
}
