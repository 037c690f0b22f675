package app.bnpl3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import app.preview.ErrorBottomSheet
import app.state.Resource
import taxi.tapsi.passengers.R

/** The sheet that asks before the pay-later contract is cancelled; [state] is the cancel request's. */
@Composable
fun BNPLCancellation(
    state: Resource<Unit>,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
    onCancelBnplSubscription: () -> Unit,
) {
    ErrorBottomSheet(
        titleText = stringResource(R.string.cancellation_of_bnpl),
        actionButtonText = stringResource(StringResources.deactivate),
        onActionButtonPressed = onCancelBnplSubscription,
        modifier = modifier,
        state = state,
        onDismiss = onNavigateBack,
    )
}

/** A pay-later error, e.g. a debt to settle before cancelling, with its close and follow-up actions. */
@Composable
fun BNPLErrorBottomSheet(
    bnplPayInFullError: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    onShareAction: () -> Unit = onClose,
) {
    ErrorBottomSheet(
        titleText = bnplPayInFullError,
        actionButtonText = stringResource(StringResources.understand),
        onActionButtonPressed = onShareAction,
        modifier = modifier,
        onDismiss = onClose,
    )
}
