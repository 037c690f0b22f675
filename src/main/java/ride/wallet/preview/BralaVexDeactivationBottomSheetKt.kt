/*
 * Shows a confirmation sheet for deactivation by filling ErrorBottomSheet with fixed title,
 * message and button texts, then passing on the caller's Resource state and both callbacks.
 */
package ride.wallet.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.di.StringResources
import app.preview.ErrorBottomSheet
import app.state.Resource
import app.ui.theme.PassengerPreview
import androidx.compose.ui.res.stringResource

@Composable
fun BralaVexDeactivationBottomSheet(
    data: Resource<Unit>,
    onDeactivatePressed: () -> Unit,
    onCancelPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's Resource goes in as state, so ErrorBottomSheet decides how each state looks,
    // and any dismissal is reported through onCancelPressed.
    ErrorBottomSheet(
        titleText = stringResource(StringResources.deactivate_tara),
        subtitleText = stringResource(StringResources.tara_wallet_cancelation_message),
        actionButtonText = stringResource(StringResources.deactivate),
        onActionButtonPressed = onDeactivatePressed,
        modifier = modifier,
        state = data,
        onDismiss = onCancelPressed
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun BralaVexDeactivationBottomSheetPreview() {
    PassengerPreview {
        
    }
}
