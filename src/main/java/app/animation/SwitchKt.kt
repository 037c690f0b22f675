/*
 * Draws a toggle switch as a card track whose color and thumb position follow a 0–1 progress
 * derived from checked, with an optional tick and loading indicator over the thumb. Clicking the
 * card reports the negated checked value, and by default the switch is disabled while progress is
 * shown. A preview renders it checked in the app theme.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.animate
import app.resources8.DrawableIds
import app.ui.common.LoadingProgressIndicator
import app.ui.theme.AppSpacing
import app.ui.theme.PassengerTheme
import app.ui.theme.disabledBackground
import app.ui.theme.separator

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Switch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    showProgress: Boolean = false,
    enabled: Boolean = showProgress.not(),
    trackModifier: Modifier = Modifier.size(36.dp, 24.dp),
    thumbSize: Dp = 18.dp,
    iconSize: Dp = 10.dp,
    shape: Shape = MaterialTheme.shapes.medium,
    onToggle: (Boolean) -> Unit,
) {
    // Starts from 1 when checked and 0 when not and passes through animate(), whose result drives
    // both offset and color.
    val progress = (if (checked) 1f else 0f).animate()

    // Spacer width before the thumb: 12dp at progress 0, 0dp at progress 1, and 6dp halfway.
    val offset = 12.dp * (1f - progress)

    // Enabled tracks blend from separator to primary by progress; disabled tracks use a flat
    // disabled background.
    val color =
        if (enabled) lerp(
            start = MaterialTheme.colors.separator,
            stop = MaterialTheme.colors.primary,
            fraction = progress,
        )
        else MaterialTheme.colors.disabledBackground

    Card(
        modifier = trackModifier,
        shape = shape,
        backgroundColor = color,
        contentColor = contentColorFor(backgroundColor = color),
        onClick = { onToggle(checked.not()) },
        elevation = AppSpacing.zero,
        enabled = enabled,
    ) {
        // 3dp padding inside the default 36x24 track leaves 30x18, which fits an 18dp thumb plus
        // the 12dp maximum offset.
        Row(
            modifier = Modifier.fillMaxSize().padding(3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(Modifier.width(offset))

            Box(contentAlignment = Alignment.TopStart) {
                Circle(color = MaterialTheme.colors.background, Modifier.size(thumbSize))

                // The tick follows checked directly, not the animated progress, so it appears at
                // once.
                if (checked) Image(
                    painter = painterResource(id = DrawableIds.ic_tick_bold),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize).align(Alignment.Center),
                )

                // Drawn at 16dp over the thumb, aligned top-start inside the box.
                if (showProgress) LoadingProgressIndicator(Modifier.size(16.dp))
            }
        }
    }
}

@Preview
@Composable
private fun SwitchPreview() {
    PassengerTheme {
        Switch(checked = true, onToggle = {})
    }
}
