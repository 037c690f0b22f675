/*
 * Renders a primary next-step button anchored to the bottom end of its container, whose look
 * depends on whether it can be pressed right now. hasBeenClicked is true only when enabled is true
 * and loading is false, and it drives the button's enabled flag, its padding and whether a tinted
 * arrow follows the label. Both the button and its inner row animate their size, so adding or
 * removing the arrow changes the width smoothly instead of jumping.
 */
package app.directdebit

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.ui2.PrimaryButton
import app.resources7.DrawableResources
import app.resources4.StringResources

@Composable
fun DirectDebitAcceptButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Example: enabled true and loading true gives false, so the button is disabled, padded 14dp
    // on every side and shows only the label.
    val hasBeenClicked = enabled && !loading

    Box(modifier, contentAlignment = Alignment.BottomEnd) {
        PrimaryButton(
            modifier = Modifier.animateContentSize(),
            enabled = hasBeenClicked,
            loading = loading,
            contentPadding = if (hasBeenClicked) {
                // End padding is smaller because the arrow icon, not the text, sits against that
                // edge.
                PaddingValues(start = 16.dp, end = 8.dp)
            } else {
                PaddingValues(14.dp)
            },
            onClick = onClick,
        ) {
            Row(
                modifier = Modifier.animateContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(StringResources.direct_debit_registration_next_button))
                if (hasBeenClicked) {
                    Spacer(Modifier.size(10.dp))
                    Image(
                        painter = painterResource(DrawableResources.ic_arrow_forward_small),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary),
                    )
                }
            }
        }
    }
}
