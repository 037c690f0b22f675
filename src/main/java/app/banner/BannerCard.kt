/*
 * Wraps caller-supplied row content in an elevated, rounded card that reports taps through
 * onClick.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import app.ui.theme.smallButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable

/**
 * By default the banner has no padding and a no-op click handler. The padding is applied after the
 * click modifier, so the padded margin is part of the tap target.
 */
@Composable
fun Banner(
    backgroundColor: Color,
    padding: Dp = 0.dp,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit) {


    Card(
        shape= MaterialTheme.shapes.smallButton,
        backgroundColor = backgroundColor,
        elevation = 15.dp
    ) {
        // The row stays clickable-wrapped; `enabled` only toggles whether clicks are handled.
        Row(modifier = Modifier.clickable(enabled = enabled, onClick = onClick).padding(padding), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Content runs in RowScope, so callers can use weight and align. Children start at the
            // left edge and are vertically centred.
            content()
        }
    }

}
