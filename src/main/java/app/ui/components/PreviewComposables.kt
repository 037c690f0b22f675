/*
 * Holds composable lambdas for previews: a tinted chevron icon, and a column of heading rows that
 * pairs short, longer and longest descriptions with both collapsed and expanded markers.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

internal object PreviewComposables {
    /**
     * Draws the outlined chevron-down icon in the tertiary content colour, with a fixed content
     * description.
     */
    internal val chevronIconPreview: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(AppTheme.icons.outlined.chevronDown),
            contentDescription = "Arrow",
            tint = AppTheme.colors.content.tertiary
        )
    }

    /**
     * The ColumnScope receiver means this can only be invoked inside another column; the inner
     * column stacks rows full width, start-aligned, 16 dp apart.
     */
    internal val headingRowPreview: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Short text with each marker, to compare the two marker states on one description.
            GalrotixHeadingRow(GalrotixHeadingRowConfig("متن تستی", SheetStateMarker.CollapsedMarker.INSTANCE))
            GalrotixHeadingRow(GalrotixHeadingRowConfig("متن تستی", SheetStateMarker.ExpandedMarker.INSTANCE))
            // Repeating the placeholder text lengthens the description to show how each marker
            // lays out beside more text.
            GalrotixHeadingRow(GalrotixHeadingRowConfig("متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی", SheetStateMarker.CollapsedMarker.INSTANCE))
            GalrotixHeadingRow(GalrotixHeadingRowConfig("متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی", SheetStateMarker.ExpandedMarker.INSTANCE))
            // The longest description, shown expanded first, reversing the marker order of the
            // rows above.
            GalrotixHeadingRow(GalrotixHeadingRowConfig("متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی تستی متن تستی متن تستی متن تستی متن تست تستی متن تستی متن تستی متن تستی متن تست", SheetStateMarker.ExpandedMarker.INSTANCE))
            GalrotixHeadingRow(GalrotixHeadingRowConfig("متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی تستی متن تستی متن تستی متن تستی متن تست تستی متن تستی متن تستی متن تستی متن تست", SheetStateMarker.CollapsedMarker.INSTANCE))
        }
    }
}
