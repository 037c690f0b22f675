/*
 * Draws a floating safety button: a card-shaped row with a safety icon and an optional label, plus
 * a small dot badge at its top-start corner. SafetyButton only picks the label from inProgress and
 * passes everything on to SafetyFabButton, which does all the layout. The two flags are separate:
 * visible shows or hides only the label, while inProgress switches the label text and shows or
 * hides the badge.
 */
package app.home.mylocation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.animation.Circle
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.space.Space
import app.ui.theme.AppSpacing
import app.ui.theme.PassengerPreview
import app.ui.theme.fab
import app.ui.theme.inputError
import app.ui.theme.regularTitle
import app.ui.theme.smallButton

@Composable
fun SafetyButton(
    modifier: Modifier = Modifier,
    visible: Boolean,
    inProgress: Boolean,
    onClick: () -> Unit
) {
    // The in-progress string replaces the default label whenever inProgress is true, so the label
    // reflects progress only while visible is also true.
    SafetyFabButton(
        modifier = modifier,
        visible = visible,
        safetyText = if (inProgress) stringResource(StringResources.safety_in_progress) else stringResource(
            StringResources.tapsi_security
        ),
        inProgress = inProgress,
        onClick = onClick
    )
}

@Preview
@Composable
fun SafetyButtonPreview() = PassengerPreview {
    // Renders the idle state: label shown, no badge.
    SafetyButton(visible = true, inProgress = false) {}
}


@Composable
internal fun SafetyFabButton(
    modifier: Modifier = Modifier,
    visible: Boolean,
    safetyText: String,
    inProgress: Boolean,
    onClick: () -> Unit
) {
    // The Box lets the badge overlap the row's corner instead of sitting beside it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .shadow(elevation = AppSpacing.default, shape = MaterialTheme.shapes.smallButton)
                .clip(shape = MaterialTheme.shapes.smallButton)
                .background(MaterialTheme.colors.background)
                .clickable { onClick() }
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon sits outside AnimatedVisibility, so it stays on screen even when visible is
            // false.
            Image(
                painter = painterResource(DrawableResources.ic_safety_v3_red),
                contentDescription = stringResource(StringResources.menu_safety)
            )

            AnimatedVisibility(visible = visible) {
                Space(space = 4.dp)
                Text(
                    text = safetyText,
                    style = MaterialTheme.typography.regularTitle
                )
            }
        }

        // Padding inside the background leaves a 2dp onBackground ring around the 8dp dot, so the
        // badge is 12dp across.
        AnimatedVisibility(visible = inProgress) {
            Circle(
                color = MaterialTheme.colors.inputError,
                modifier = Modifier
                    .background(
                        MaterialTheme.colors.onBackground,
                        shape = MaterialTheme.shapes.fab
                    )
                    .padding(2.dp)
                    .size(8.dp)
                    .align(Alignment.TopStart)
            )
        }
    }
}
