/*
 * Draws the in-ride setting that chooses who pays, sender or receiver, as a two-option toggle
 * card. InRideSettingPayerSelectionRow reads payer, canChangePayer and hasReturn from the
 * view-model state and hands them to PayerSelectionCard. That card slides a highlight under the
 * chosen option and, on click, reports the opposite payer through onChanged. The card keeps no
 * selection of its own, so the caller must feed the new payer back through the state before the
 * highlight moves.
 */
package app.ride.editdestination

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.animate
import app.compose.gray
import app.di.DrawableRes
import app.di.InRideSettingsViewModel
import app.di.StringResources
import app.ui.space.Space
import app.ui.theme.AppSpacing
import app.ui.theme.PassengerPreview
import app.ui.theme.bodyActionable
import app.ui.theme.buttonBorder
import app.ui.theme.disabledBackground
import app.ui.theme.mediumTitle
import app.ui.theme.onBackgroundLight
import app.ui.theme.subTitle2
import app.ui.theme.title
import taxi.tap30.passenger.domain.entity.Payer

@Composable
fun RideSettingPayerPreview() {
    PassengerPreview {
    }
}

/**
 * Lays out the icon and title at the start of one row, with the payer toggle at its end.
 */
@Composable
fun InRideSettingPayerSelectionRow(
    rideState: InRideSettingsViewModel.State,
    modifier: Modifier = Modifier,
    onChanged: (Payer) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The banknote icon is grayed while rideState.hasReturn is true and drawn without a
            // filter otherwise.
            Image(
                painterResource(DrawableRes.ic_banknote),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = if (rideState.hasReturn) {
                    ColorFilter.gray
                } else {
                    null
                }
            )
            Space(4.dp)
            Text(
                text = stringResource(StringResources.in_ride_setting_payer_selection_title),
                style = MaterialTheme.typography.bodyActionable.copy(color = MaterialTheme.colors.title)
            )
            // The weighted spacer takes all leftover width, which pushes the toggle box to the
            // row's end.
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier.size(156.dp, 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A null payer in the state is shown as SENDER.
                PayerSelectionCard(
                    modifier = Modifier.size(160.dp, 40.dp),
                    payer = rideState.payer ?: Payer.SENDER,
                    canChangePayer = rideState.canChangePayer,
                    onChanged = onChanged
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PayerSelectionCard(
    modifier: Modifier,
    payer: Payer,
    canChangePayer: Boolean,
    onChanged: (Payer) -> Unit
) {
    // The target is 1 for SENDER and 0 for RECEIVER. For SENDER, slideBy is 74dp × (1 − 1) = 0, so
    // the highlight sits over the first label. For RECEIVER, slideBy is 74dp × (1 − 0) = 74dp,
    // which puts it over the second label.
    val animatedSlide = (if (payer == Payer.SENDER) 1f else 0f).animate()
    // Start offset of the sliding highlight, placing it under the selected option
    val slideBy = 74.dp * (1 - animatedSlide)
    val color =
        if (canChangePayer) {
            lerp(MaterialTheme.colors.onBackgroundLight, MaterialTheme.colors.onBackgroundLight, animatedSlide)
        } else {
            MaterialTheme.colors.disabledBackground
        }
    // The lambda is keyed on payer as well as onChanged. Without that key it would keep the first
    // payer it captured and send the same toggled value on every click.
    val onClick = remember(onChanged, payer) {
        {
            onChanged(if (payer == Payer.SENDER) Payer.RECEIVER else Payer.SENDER)
        }
    }
    // With enabled tied to canChangePayer, the card ignores clicks while the payer is locked. The
    // remembered interaction source survives recomposition.
    Card(
        onClick = onClick,
        modifier = modifier.size(180.dp, 40.dp),
        enabled = canChangePayer,
        shape = MaterialTheme.shapes.medium,
        backgroundColor = color,
        contentColor = contentColorFor(color),
        border = null,
        elevation = AppSpacing.zero,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        // The Box stacks two rows. The first draws the moving highlight and the second draws the
        // labels. Later children draw on top, so the labels must come second to stay visible.
        Box(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color, MaterialTheme.shapes.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This spacer's width is the animated offset, so changing it shifts the 74dp-wide
                // highlight card sideways.
                Spacer(Modifier.width(slideBy))
                Card(
                    modifier = Modifier
                        .width(74.dp)
                        .height(32.dp)
                        .background(MaterialTheme.colors.background, MaterialTheme.shapes.medium)
                ) {
                }
            }
            // Equal weights give each label half the width. The sender label comes first, matching
            // the zero offset used for SENDER.
            Row(modifier = Modifier.fillMaxWidth().height(32.dp)) {
                PayerOptionText(
                    StringResources.peyk_sender,
                    Modifier.align(Alignment.CenterVertically).weight(1f),
                    canChangePayer
                )
                PayerOptionText(
                    StringResources.peyk_receiver,
                    Modifier.align(Alignment.CenterVertically).weight(1f),
                    canChangePayer
                )
            }
        }
    }
}

/**
 * The text parameter is a string resource id, resolved here. The label color is buttonBorder while
 * the payer can change and subTitle2 otherwise.
 */
@Composable
fun PayerOptionText(text: Int, modifier: Modifier, canChangePayer: Boolean) {
    Text(
        text = stringResource(text),
        modifier = modifier.width(48.dp).height(22.dp),
        style = MaterialTheme.typography.mediumTitle,
        color = if (canChangePayer) {
            MaterialTheme.colors.buttonBorder
        } else {
            MaterialTheme.colors.subTitle2
        },
        textAlign = TextAlign.Center
    )
}
