/*
 * Renders a static showcase of toolbar buttons in their state combinations, stacked as two rows in
 * a column spaced 20dp apart, each row padded by 20dp. Every click handler is an empty lambda, so
 * nothing here holds or changes state.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PassengerPreviewContent() {
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The menu buttons cover unselected and selected, then the same pair again with
            // enabled set to false.
            ToolbarMenuButton(onClick = {})
            ToolbarMenuButton(selected = true, onClick = {})

            ToolbarMenuButton(enabled = false, onClick = {})
            ToolbarMenuButton(selected = true, enabled = false, onClick = {})

            AvatarToolbarButton(
                selected = true,
                onClick = {},
            )
        }
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Back buttons appear only as enabled and disabled, with no selected variant.
            ToolbarBackButton(onClick = {})
            ToolbarBackButton(enabled = false, onClick = {})
        }
    }
}
