/*
 * Draws a payment outcome screen made of two stacked columns. The upper column shows a status icon
 * chosen from OutcomeStatus, a title, a subtitle and an optional extra section between two
 * dividers. The lower column holds an optional brand label and a full-width done button that calls
 * onDoneClick. Three previews render it wrapped in PassengerPreview: success, failure, and success
 * with an extra section.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.ui2.PrimaryButton
import app.resources8.DrawableIds
import app.resources8.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.buttonMediumTextStyle
import app.ui.theme.defaultBorder
import app.ui.theme.dimmedDisabledGrayText
import app.ui.theme.onButton
import app.ui.theme.subtitleLarge

/**
 * Preview of the successful state with no extra section, so no dividers are drawn.
 */
@Composable
fun PaymentResultScreenPreview() {
    PassengerPreview {
        ResultScreen(
            status = OutcomeStatus.Successful,
            titleText = "Payment successful",
            subtitleText = "Your payment has been completed.",
            onDoneClick = {},
        )
    }
}

/**
 * Preview of the failed state, which swaps the icon to the error drawable; all text comes from the
 * arguments.
 */
@Composable
fun PaymentResultScreenPreview2() {
    PassengerPreview {
        ResultScreen(
            status = OutcomeStatus.Failed,
            titleText = "Payment failed",
            subtitleText = "Your payment could not be completed.",
            onDoneClick = {},
        )
    }
}

/**
 * Preview passing a divider lambda, which turns on the framed section under the subtitle.
 */
@Composable
fun PaymentResultScreenPreview3() {
    PassengerPreview {
        ResultScreen(
            status = OutcomeStatus.Successful,
            titleText = "Payment successful",
            subtitleText = "Your payment has been completed.",
            onDoneClick = {},
            divider = {
                Text(text = "Payment details")
            },
        )
    }
}

/**
 * The divider parameter is the content of the framed section, not the line itself: a non-null
 * lambda adds the two dividers around it. doneButtonText defaults to the localized understand
 * string because default arguments of a composable can call stringResource.
 */
@Composable
fun ResultScreen(
    status: OutcomeStatus,
    titleText: String,
    subtitleText: String,
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBrandLabel: Boolean = true,
    divider: (@Composable () -> Unit)? = null,
    doneButtonText: String = stringResource(StringResources.understand)
) {
    Column(
        modifier = modifier.padding(16.dp),
    ) {
        // weight(1f) makes this column take all height not used by the button area, so the icon
        // and text stay centred in that space and the button sits at the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each OutcomeStatus value maps to its own tonal drawable, and the when must cover
            // every value to compile.
            Image(
                painter = when (status) {
                    OutcomeStatus.Successful -> painterResource(DrawableIds.ic_successful_tonal)
                    OutcomeStatus.Failed -> painterResource(DrawableIds.ic_error_tonal)
                },
                contentDescription = titleText,
                modifier = Modifier.size(48.dp),
            )

            Space(16.dp)

            // The theme's bold bottom-sheet title style is copied with the buttonBorder colour and
            // a medium weight in place of its own.
            Text(
                text = titleText,
                modifier = Modifier,
                style = MaterialTheme.typography.boldBottomSheetTitle.copy(
                    color = MaterialTheme.colors.buttonBorder,
                    fontWeight = FontWeight.Medium,
                )
            )

            Space(10.dp)

            Text(
                text = subtitleText,
                style = MaterialTheme.typography.subtitleLarge,
            )

            // Only a non-null divider adds this block, which gives 24 dp of space, a divider, 16
            // dp, the supplied content, 16 dp and a second divider.
            divider?.let {
                Space(24.dp)

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.defaultBorder,
                )

                Space(16.dp)

                it()

                Space(16.dp)

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.defaultBorder,
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With showBrandLabel false, both the label and its 32 dp spacer are skipped, so the
            // button follows the upper column directly.
            if (showBrandLabel) {
                Text(
                    text = stringResource(StringResources.tapsi_label),
                    color = MaterialTheme.colors.dimmedDisabledGrayText,
                    fontSize = 16.sp,
                    letterSpacing = 7.3.sp,
                )

                Spacer(Modifier.height(32.dp))
            }

            // The button stretches to the full width inside the outer 16 dp padding, and each
            // click calls onDoneClick.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = onDoneClick,
            ) {
                Text(
                    text = doneButtonText,
                    color = MaterialTheme.colors.onButton,
                    style = MaterialTheme.typography.buttonMediumTextStyle,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
