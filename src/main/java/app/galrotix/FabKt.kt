/*
 * Draws a floating pill-shaped control whose contents depend on type checks of two parameters:
 * icon may add a leading icon, and button may add either a trailing icon or a separate text button
 * at the end. A Box stacks the shadowed, clipped Surface and, on top of it, an optional red dot
 * badge. Taps reach onClicked through the Surface unless button is TextButton, in which case only
 * the inner GalrotixButton handles them.
 */
package app.galrotix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.badge.BadgeColor
import app.badge.BadgeContent
import app.badge.BadgeType
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview
import app.ui.theme.bottomSheet

@Composable
fun FAB(
    modifier: Modifier = Modifier,
    icon: IconMode = IconMode.NoneMode,
    button: FabButton = FabButton.NoneButton,
    label: String? = null,
    showLabel: Boolean = true,
    showBadge: Boolean = false,
    onClicked: () -> Unit
) {
    // TopEnd alignment pins the badge to the FAB's top-right corner.
    Box(contentAlignment = Alignment.TopEnd
    ) {
        // The Surface's own click is turned off for TextButton because that mode passes onClicked
        // to GalrotixButton instead; leaving both on would make the whole pill clickable around
        // the button as well.
        Surface(
            modifier = modifier
                .shadow(
                    elevation = 4.dp,
                    shape = AppTheme.shapes.pill
                )
                .clickable(enabled = button !is FabButton.TextButton) { onClicked() }
                .clip(MaterialTheme.shapes.bottomSheet),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // AnimatedVisibility shows or hides the label.
                Row(
                    modifier = Modifier.padding(AppTheme.paddings.padding8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only IconOnlyMode draws a leading icon; NoneMode and any other mode start
                    // the row with the label.
                    if (icon is IconMode.IconOnlyMode) {
                        Icon(icon.icon, null, modifier = Modifier.size(24.dp))
                    }
                    AnimatedVisibility(visible = label != null && showLabel) {
                        // The visible condition does not narrow label inside the content lambda,
                        // so this check is what lets Text receive a non-null String.
                        if (label != null) {
                            Text(
                                text = label, modifier = Modifier.padding(
                                    horizontal = AppTheme.paddings.padding8, vertical = 0.dp
                                ), style = AppTheme.typography.body.small
                            )
                        }
                    }
                    // An IconButton only adds a trailing 24 dp icon inside the padded row; it has
                    // no click of its own, so taps on it go through the Surface.
                    if (button is FabButton.IconButton) {
                        Icon(button.icon, null, modifier = Modifier.size(24.dp))
                    }
                }
                // The text button sits outside the padded inner row, so it gets just a padding4
                // gap at its end instead of padding8 on every side.
                if (button is FabButton.TextButton) {
                    GalrotixButton(
                        style = ButtonStyle.Ghost,
                        size = ButtonSize.Small,
                        shape = ChipShape.PillChip(button.title),
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.paddings.padding4,
                            bottom = 0.dp
                        ),
                        backgroundColor = AppTheme.colors.surface.tertiary,
                        onClick = onClicked
                    )
                }
            }
        }
        // Drawn after the Surface, so the dot overlays it at the corner set by the Box.
        if(showBadge){
            Badge(BadgeContent(type = BadgeType.Dot, color = BadgeColor.Red))
        }
    }
}

/**
 * Renders only an empty Column inside the theme wrapper, so no FAB appears in this preview.
 */
@Preview
@Composable
fun FabPreview() {
    PassengerThemePreview {
        Column(horizontalAlignment = Alignment.Start) {

        }
    }
}
