/*
 * Composable helpers that derive UI flags and a localized subtitle from a direct debit state and
 * its contract status.
 */
package directdebit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.localized
import app.credit3.DirectDebitUiState
import app.resources4.StringResources
import taxi.tapsi.passenger.feature.directdebit.Contract

/**
 * True only for an available contract whose status is not active, so loading and error states are
 * never disabled.
 */
@Composable
fun isDisabled(state: DirectDebitUiState) =
    state is DirectDebitUiState.Available && state.status != Contract.Status.Active

@Composable
fun isLoaded(state: DirectDebitUiState) =
    state !is DirectDebitUiState.Loading

@Composable
fun statusMessage(directDebitUiState: DirectDebitUiState.Available) = when (directDebitUiState.status) {
    // The active subtitle's argument is the localized maximum transaction amount, then a space,
    // then the toman label.
    Contract.Status.Active -> stringResource(
        StringResources.direct_debit_status_subtitle_active,
        directDebitUiState.maxTransactionAmount.value.localized(true) + " " + stringResource(StringResources.direct_debit_limit_toman_label)
    )

    Contract.Status.Inactive -> stringResource(
        StringResources.direct_debit_status_subtitle_inactive
    )

    Contract.Status.DailyLimitReached -> stringResource(
        StringResources.direct_debit_status_subtitle_daily_limit_reached
    )

    Contract.Status.Expired -> stringResource(
        StringResources.direct_debit_status_subtitle_expired
    )

}
