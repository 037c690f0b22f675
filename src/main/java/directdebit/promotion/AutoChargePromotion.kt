/*
 * Lays out a bottom sheet that promotes automatic charging: a drag handle, an illustration, a
 * title, text built from the given amount, and then a row with a reject button and an accept
 * button. The caller supplies the amount and both callbacks. The sheet keeps no state of its own
 * and only forwards button clicks to those callbacks. Button labels and the preview body come from
 * PromotionLambdas, and showPreview renders that preview body inside PassengerPreview.
 */
package directdebit.promotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.BottomSheetHandle
import app.directdebit.AutoChargeText
import app.passenger.ui2.OutlinedPrimaryButton
import app.passenger.ui2.PrimaryButton
import app.resources4.DrawableResources
import app.resources4.StringResources
import app.ui.theme.PassengerPreview
import app.ui.theme.bottomSheetPaddings
import app.ui.theme.bottomSheetTitle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.space.Space

@Composable
fun AutoChargePromotionBottomSheet(
    amount: Int,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children stack from the top and are centered horizontally, so the image, title and text all
    // sit on the sheet's center line.
    Column(
        modifier = modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle(
            Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.size(8.dp))
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(DrawableResources.ic_auto_charge_promotion),
            contentDescription = null,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(StringResources.direct_debit_promotion_auto_charge_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )
        // The amount is passed on unchanged, so its unit and formatting are whatever
        // AutoChargeText applies.
        AutoChargeText(
            amount = amount,
            textAlign = TextAlign.Center,
        )
        // The wider 32.dp gap sets the buttons apart from the text above them.
        Spacer(Modifier.size(32.dp))

        // Buttons
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Both buttons take weight 1f, so they split the row's width equally after the 8.dp
            // gap; a 328.dp row gives each button 160.dp. Reject comes first, so it sits at the
            // start edge.
            OutlinedPrimaryButton(
                content = PromotionLambdas.rejectLabel,
                onClick = onReject,
                modifier = Modifier.weight(1f),
            )
            Space(8.dp)
            PrimaryButton(
                content = PromotionLambdas.acceptLabel,
                onClick = onAccept,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Renders the sample sheet from PromotionLambdas.preview, so the preview shows a fixed amount and
 * buttons that do nothing.
 */
@Composable
fun showPreview() {
    PassengerPreview(
        PromotionLambdas.preview,
    )
}
