/*
 * Lays out the order-cancellation bottom sheet: a title, a confirmation question and a row of two
 * equal-width buttons. The caller owns all state; the sheet only forwards taps to
 * onDismissRequested or onCancelRequested and reads cancellationState for the confirm button.
 * Button labels come from OrderCancellationComposables, and the preview renders the sheet through
 * that object's InFlight lambda.
 */
package app.order.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pack.PackPreview
import app.pack.separator
import app.pack.subTitle
import app.pack.subtitle2
import app.resources3.StringResources
import app.ui.button.PackPrimaryButton
import app.ui.space.Space
import app.update.Async
import app.update.InFlight
import androidx.compose.material.Text

/**
 * Only an InFlight cancellationState changes the output, by showing the cancel button's indicator.
 * All other states render identically.
 */
@Composable
fun OrderCancellationBottomSheet(
    onCancelRequested: () -> Unit,
    onDismissRequested: () -> Unit,
    cancellationState: Async<Unit>,
    modifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the color fills the whole sheet including the 16.dp
    // inset; reversing the two would leave the inset uncolored.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses the same cancel_order string as the confirm button's label but draws it
        // in the subTitle color.
        Text(
            text = stringResource(StringResources.cancel_order),
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.subTitle,
        )
        Space(4.dp)
        Text(
            text = stringResource(StringResources.are_you_sure_to_cancel_order),
            style = MaterialTheme.typography.subtitle1,
            color = MaterialTheme.colors.subtitle2,
        )
        Space(24.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons take weight(1f), so they split evenly whatever row width the 8.dp Space
            // leaves. The border uses shapes.small, the button's own shape, so the outline follows
            // its corners. This button shows the cancel string but calls onDismissRequested.
            Button(
                modifier = Modifier
                    .border(1.dp, MaterialTheme.colors.separator, MaterialTheme.shapes.small)
                    .weight(1f)
                    .height(52.dp),
                onClick = onDismissRequested,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background,
                ),
                shape = MaterialTheme.shapes.small,
                content = OrderCancellationComposables.cancelButtonContent,
            )
            Space(8.dp)
            // isLoading is worked out again on each recomposition, so the indicator changes only
            // when the caller passes in a new cancellationState.
            PackPrimaryButton(
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
                isLoading = cancellationState is InFlight,
                content = OrderCancellationComposables.cancelOrderTextContent,
                onClick = onCancelRequested,
            )
        }
    }
}

/**
 * Being internal keeps this preview entry point out of the module's public API.
 */
@Composable
internal fun OrderCancellationBottomSheetPreview() {
    PackPreview(OrderCancellationComposables.orderCancellationPreviewContent)
}
