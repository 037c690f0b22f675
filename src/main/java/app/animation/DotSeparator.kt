/*
 * Draws a vertical column of small separator-coloured dots, centred in a 24 dp wide strip with 16
 * dp of horizontal padding.
 */
package app.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.ui.theme.separator

@Composable
fun VerticalDotSeparator(
    dotCount: Short = 4,
    dotSpacing: Dp = 2.dp,
    modifier: Modifier = Modifier,
) {
    // Top arrangement keeps the dots packed from the top when the column is given more height than
    // they need.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .width(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each dot adds 1 + dotSpacing + 2 + dotSpacing + 1 dp of height, so the defaults (4 dots,
        // 2 dp spacing) give 8 dp per dot and 32 dp in all. A dotCount of zero or less draws no
        // dots.
        repeat(dotCount.toInt()) {
            Space(1.dp)
            Circle(
                color = MaterialTheme.colors.separator,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = dotSpacing).size(2.dp),
            )
            Space(1.dp)
        }
    }
}
