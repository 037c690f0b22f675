/*
 * Draws a driver-contact bar in Compose: a round call button, then a chat pill that fills the rest
 * of the row and can show a red dot badge. Both taps go up through the two callbacks, and the
 * composable keeps no state of its own. The call icon comes from the given IconPainterSource,
 * while the chat icon and label come from the theme and string resources. Two preview wrappers
 * draw the same bar inside different preview themes, driven by a pair of painter source and badge
 * flag.
 */
package app.ui.icon2

import app.badge.Badge
import app.badge.BadgeColor
import app.badge.BadgeContent
import app.badge.BadgeType
import app.galrotix.GalrotixButton
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.IconContent
import app.resources8.StringResources
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import app.ui.theme.PassengerThemePreview
import app.ui.theme.PassengerThemePreviewLtr
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun DriverContact(
    onCallPressed: () -> Unit,
    onChatPressed: () -> Unit,
    modifier: Modifier = Modifier,
    viewModelState: IconPainterSource = IconPainterSource.DefaultIconPainterSource,
    showBadge: Boolean = false
) {
    // The same vertical padding is used for the outer row and inside the chat pill, so the two
    // keep matching spacing.
    val padding8 = AppTheme.paddings.padding8
    Row(
        modifier = modifier.padding(horizontal = AppTheme.paddings.padding16, vertical = padding8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        GalrotixButton(
            style = ButtonStyle.Ghost,
            size = ButtonSize.Medium,
            shape = ChipShape.PillChip(IconContent.JustIcon(viewModelState.iconPainter)),
            backgroundColor = AppTheme.colors.surface.tertiary,
            onClick = onCallPressed

        )
        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the pill all width left after the button and the 12dp gap. clip comes
        // before background and clickable, so the fill and the touch area follow the round26
        // shape. padding comes last, so it lies inside the clickable area.
        Row(
            modifier = Modifier.weight(1f).clip(AppTheme.shapes.round26)
                .background(AppTheme.colors.surface.tertiary).clickable(onClick = onChatPressed)
                .padding(horizontal = AppTheme.paddings.padding16, vertical = padding8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = rememberVectorPainter(AppTheme.icons.filled.message),
                contentDescription = AppTheme.icons.filled.message.name
            )

            Spacer(Modifier.width(8.dp))

            // fillMaxWidth with SpaceBetween pushes the badge to the end, and the weighted Text
            // takes only the width the badge leaves over.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(StringResources.driver_contact),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body.small.copy(color = AppTheme.colors.content.secondary),
                )
                // When showBadge is false nothing is placed, and the label keeps the whole width.
                if (showBadge)
                    Badge(
                        BadgeContent(
                            BadgeType.Dot,
                            BadgeColor.Red
                        )
                    )
            }
        }
    }


}


@Composable
fun DriverContactPreview(
    pair: Pair<IconPainterSource, Boolean>
) {
    // The first item of the pair feeds the call icon and the second decides whether the badge
    // shows.
    val  (state, showBadge) = pair
    PassengerThemePreview {
        DriverContact(
            onCallPressed = { },
            onChatPressed = {},
            viewModelState = state,
            showBadge = showBadge,
        )
    }
}


@Composable
fun DriverContactPreviewLtr(
    pair: Pair<IconPainterSource, Boolean>
) {
    val  (state, showBadge) = pair
    // Same setup as the preview above, but wrapped in the Ltr preview theme.
    PassengerThemePreviewLtr {
        DriverContact(
            onCallPressed = { },
            onChatPressed = {},
            viewModelState = state,
            showBadge = showBadge,
        )
    }
}
