/*
 * Wraps ErrorBottomSheet with a retry action labelled from tara_retry. Dismissing the sheet calls
 * onCancelButtonPressed, and the resource state is passed on unchanged.
 */
package app.ride.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import app.preview.ErrorBottomSheet
import app.state.IdleState
import app.state.Resource
import app.ui.theme.PassengerPreview

/**
 * resource defaults to IdleState, so a caller with no request state in hand can still show the
 * sheet.
 */
@Composable
fun TaraErrorBottomSheet(
    resource: Resource<Unit> = IdleState,
    titleText: String,
    onRetryButtonPressed: () -> Unit,
    onCancelButtonPressed: () -> Unit
) {
    ErrorBottomSheet(
        titleText = titleText,
        actionButtonText = stringResource(StringResources.tara_retry),
        onActionButtonPressed = onRetryButtonPressed,
        state = resource,
        onDismiss = onCancelButtonPressed,
    )
}

@Composable
fun TaraErrorBottomSheetPreview() {
    PassengerPreview {
        TaraErrorBottomSheet(
            titleText = "",
            onRetryButtonPressed = {},
            onCancelButtonPressed = {}
        )
    }
}
