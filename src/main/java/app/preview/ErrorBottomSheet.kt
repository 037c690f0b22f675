/*
 * Draws a centred bottom-sheet message with an icon, a title, an optional subtitle and a row of
 * buttons, followed by three preview composables that show its variants. The isError flag controls
 * two things: whether a cancel button sits beside the action button, and which colour the action
 * button uses by default. The caller's state decides whether the action button shows a loading
 * indicator. The sheet keeps no state of its own and only forwards taps to onDismiss and
 * onActionButtonPressed.
 */
package app.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.ui2.ErrorPrimaryButton
import app.passenger.ui2.OutlinedPrimaryButton
import app.resources.R
import app.state.Loading
import app.state.Resource
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.bottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.inputError
import app.ui.theme.inverse

/**
 * The color default is computed from isError, which comes earlier in the parameter list. So
 * passing isError = false without a color gives the theme's primary colour instead of inputError.
 * Pass color explicitly to override either case.
 */
@Composable
fun ErrorBottomSheet(
    titleText: String,
    actionButtonText: String,
    subtitleText: String? = null,
    onActionButtonPressed: () -> Unit,
    modifier: Modifier = Modifier,
    state: Resource<Unit>? = null,
    onDismiss: () -> Unit = {},
    isError: Boolean = true,
    color: Color = if (isError) MaterialTheme.colors.inputError else MaterialTheme.colors.primary,
    cancelButtonText: String = stringResource(R.string.cancel),
    icon: Painter = painterResource(id = R.drawable.bottom_sheet_error_red),
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title doubles as the icon's content description, so accessibility services read the
        // title text for the image.
        Image(
            painter = icon,
            contentDescription = titleText,
            modifier = Modifier
                .padding(16.dp)
                .size(64.dp),
        )
        Text(
            text = titleText,
            color = MaterialTheme.colors.buttonBorder,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.boldBottomSheetTitle,
        )
        // The subtitle and its 16dp gap only appear when subtitleText is non-null. An empty string
        // still adds the gap and an empty text line.
        if (subtitleText != null) {
            Space(16.dp)
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = subtitleText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(
                    fontSize = 15.sp,
                ),
            )
        }
        // This gap between the text and the buttons is always present, even when there is no
        // subtitle.
        Space(24.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The cancel button is only offered for errors
            AnimatedVisibility(
                visible = isError,
                modifier = Modifier.weight(1f),
            ) {
                // Both this area and the action button have weight 1f, so they split the row
                // evenly while the cancel button is shown. When isError turns false, the area
                // animates out and the action button takes the full width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    OutlinedPrimaryButton(
                        modifier = Modifier.weight(1f),
                        onClick = onDismiss,
                        content = {
                            Text(
                                text = cancelButtonText,
                                color = MaterialTheme.colors.primary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.h1,
                            )
                        }
                    )
                    // This gap sits inside the animated row, so it disappears together with the
                    // cancel button and leaves no stray margin before the action button.
                    Space(10.dp)
                }
            }
            // The button only shows loading when state is a Loading instance. The default null, or
            // any other Resource, shows the plain label.
            ErrorPrimaryButton(
                onClick = onActionButtonPressed,
                modifier = Modifier.weight(1f),
                loading = state is Loading,
                backgroundColor = color,
            ) {
                // Inverse colour keeps the label readable on the coloured button background.
                Text(
                    text = actionButtonText,
                    color = MaterialTheme.colors.inverse,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bottomSheetTitle,
                )

            }
        }
    }
}

/**
 * Shows the error variant, with the default inputError colour and a visible cancel button.
 */
@Composable
fun ErrorBottomSheetPreview() {
    PassengerPreview {
        ErrorBottomSheet(
            titleText = "Unable to track parcel",
            actionButtonText = stringResource(R.string.retry),
            subtitleText = "We can't seem to locate the parcel using the barcode that has been scanned .",
            onActionButtonPressed = {},
            isError = true,
        )
    }
}

/**
 * Shows a non-error sheet with a secondary colour override, so only the full-width action button
 * appears.
 */
@Composable
fun ErrorBottomSheetPreview2() {
    PassengerPreview {
        ErrorBottomSheet(
            titleText = "Unable to track parcel",
            actionButtonText = stringResource(R.string.retry),
            subtitleText = "We can't seem to locate the parcel using the barcode that has been scanned .",
            onActionButtonPressed = {},
            isError = false,
            color = MaterialTheme.colors.secondary
        )
    }
}

/**
 * Shows the same non-error layout without a subtitle, so the buttons follow the title after the
 * fixed 24dp gap.
 */
@Composable
fun ErrorBottomSheetPreview3() {
    PassengerPreview {
        ErrorBottomSheet(
            titleText = "Unable to track parcel",
            actionButtonText = stringResource(R.string.retry),
            subtitleText = null,
            onActionButtonPressed = {},
            isError = false,
            color = MaterialTheme.colors.secondary
        )
    }
}
