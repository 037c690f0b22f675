/*
 * Draws a bottom-sheet card for a new peyk service: an image, a title and a description stacked
 * and centred, then an outlined dismiss button and a filled go button. The card does no work of
 * its own. Each button only forwards its tap to the onDismiss or onGoClick lambda the caller
 * passes in, so closing the sheet or moving on is left to the caller.
 */
package app.payer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.OutlinedPrimaryButton
import app.animation.PrimaryButton
import app.resources7.DrawableResources
import app.resources.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.bottomSheet
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.textInputPlaceholder
import androidx.compose.material.Text

/**
 * Renders the card inside PassengerPreview with no-op callbacks, so tapping either button does
 * nothing here.
 */
@Composable
fun AddToFavoritesPreview() {
    PassengerPreview {
        PeykTransition(onDismiss = {}, onGoClick = {})
    }
}

@Composable
fun PeykTransition(
    onDismiss: () -> Unit,
    onGoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any padding it carries sits outside the
    // clipped, coloured area. Clipping before background makes the background take the bottomSheet
    // shape; in the other order the corners would be painted square.
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.bottomSheet)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Space(16.dp)
        // The image's contentDescription reuses the same string as the description text further
        // down.
        Image(
            painter = painterResource(DrawableResources.ic_peyk),
            contentDescription = stringResource(StringResources.select_service_description_go_to_main_page_for_peyk_request),
            modifier = Modifier
        )
        Space(8.dp)
        Text(
            text = stringResource(StringResources.select_service_title_new_peyk),
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.boldBottomSheetTitle
        )
        Space(16.dp)
        // Only horizontal padding of 24dp is applied, so this text runs narrower than the buttons,
        // which are inset by 16dp.
        Text(
            text = stringResource(StringResources.select_service_description_go_to_main_page_for_peyk_request),
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.textInputPlaceholder
        )
        Space(24.dp)
        // The dismiss button has horizontal padding only; the vertical gap below it comes from the
        // go button's own padding.
        OutlinedPrimaryButton(modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(), onClick = onDismiss, content = {
            Text(
                text = stringResource(StringResources.dismiss),
                textAlign = TextAlign.Center
            )
        })

        // padding(16.dp) on all sides gives both the 16dp gap between the two buttons, where no
        // Space sits, and the 16dp margin under the go button.
        PrimaryButton(modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
            onClick = onGoClick,
            content = {
                Text(
                    text = stringResource(StringResources.go),
                    textAlign = TextAlign.Center
                )
            })
    }
}
