/*
 * Draws a row of circles spaced 4 dp apart, one for each page index from 0 to pageCount - 1.
 */
package app.directdebit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.Circle

/**
 * One dot per registration step; the dot of the current step is drawn in the primary colour.
 */
@Composable
fun PageIndicator(selectedPage: Int, pageCount: Int, modifier: Modifier = Modifier) {
    // Vertical centring keeps the larger selected dot and the smaller dots on one middle line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With pageCount 3 and selectedPage 1, dots 0 and 2 are 6 dp at 20% onSurface and dot 1 is
        // 8 dp primary. A selectedPage outside that range highlights no dot, and a pageCount of 0
        // or less draws nothing.
        repeat(pageCount) { page ->
            Circle(
                color = if (page == selectedPage) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
                modifier = Modifier.size(if (page == selectedPage) 8.dp else 6.dp),
            )
        }
    }
}
