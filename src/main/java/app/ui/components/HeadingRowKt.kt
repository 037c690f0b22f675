/*
 * Draws one heading line: a compact description in the disabled content color that fills the width
 * left over, then a trailing slot. The slot's width and content depend on the config's trailing
 * marker. Only CollapsedMarker gets a 56.dp slot holding a clickable up-arrow icon, while any
 * other marker leaves an empty 16.dp gap. The preview renders three such rows, two collapsed and
 * one expanded.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTheme
import app.ui.components.SheetStateMarker.CollapsedMarker
import app.ui.components.SheetStateMarker.ExpandedMarker
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.frame.TextFrame
import app.ui.theme.PassengerThemePreview

/**
 * Galrotix heading row: label + optional trailing icon.
 */
@Composable
fun GalrotixHeadingRow(
    config: GalrotixHeadingRowConfig,
    modifier: Modifier = Modifier,
    onTrailingClick: (() -> Unit)? = null
) {
    // Top alignment keeps the text and the icon slot flush with the row's top edge when the row is
    // taller than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all the width the fixed-size trailing slot does not take, and
        // the start padding sits inside that weighted space.
        TextFrame(
            text = PreviewText.JustDescription(
                description = config.description,
                color = AppTheme.colors.content.disable,
            ),
            density = ListDensity.Compact,
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.paddings.padding16)
        )

        // With CollapsedMarker the slot is 56.dp wide. With ExpandedMarker it is 16.dp and stays
        // empty, acting as end spacing.
        Box(
            modifier =
                Modifier.width(
                    when (config.trailing) {
                        is CollapsedMarker -> 56.dp
                        else -> 16.dp
                    }
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            if (config.trailing is CollapsedMarker) {
                // When onTrailingClick is null a click does nothing, because the ?. call skips the
                // invoke.
                IconButton(
                    onClick = { onTrailingClick?.invoke() },
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // The arrow carries the expand-list content description and is shown only in
                    // the collapsed state.
                    Icon(
                        painter = painterResource(id = R.drawable.up_arrow),
                        contentDescription = stringResource(R.string.content_description_expand_list),
                        tint = AppTheme.colors.content.primary
                    )
                }
            }
        }
    }
}

/**
 * Stacks three 40.dp-high rows 12.dp apart on the background surface, with 16 padding around them.
 */
@Preview
@Composable
fun GalrotixHeadingRowPreview() {
    PassengerThemePreview {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.surface.background)
                    .padding(AppTheme.paddings.padding16),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The first two rows show the up-arrow, but their onTrailingClick stays null, so
            // tapping it does nothing.
            GalrotixHeadingRow(
                modifier = Modifier.height(40.dp),
                config =
                    GalrotixHeadingRowConfig(
                        description = "Recently Searched",
                        trailing = CollapsedMarker.INSTANCE,
                    ),
            )
            GalrotixHeadingRow(
                modifier = Modifier.height(40.dp),
                config =
                    GalrotixHeadingRowConfig(
                        description = "Favorite Destinations",
                        trailing = CollapsedMarker.INSTANCE,
                    ),
            )
            // This ExpandedMarker row shows no icon, only the empty 16.dp trailing gap.
            GalrotixHeadingRow(
                modifier = Modifier.height(40.dp),
                config =
                    GalrotixHeadingRowConfig(
                        description = "Nearby Places",
                        trailing = ExpandedMarker.INSTANCE,
                    ),
            )
        }
    }
}
