/*
 * Draws an 8 dp tall, full-width strip filled with the theme's secondary background colour as an
 * item inside a lazy list.
 */
package app.transactions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.getBackgroundSecondary

@Composable
fun LazyItemScope.SpacerItemContent() {
    // The background modifier comes after the size modifiers, so it paints the whole measured
    // full-width, 8 dp area.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(getBackgroundSecondary(MaterialTheme.colors))
    )
}
