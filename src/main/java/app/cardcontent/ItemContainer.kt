/*
 * Wraps card content in a Box that applies theme padding on the start, top and bottom sides.
 */
package app.cardcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme

@Composable
fun Container(content: @Composable () -> Unit) {
    // No end padding is set, and Center only takes effect when the Box is laid out larger than its
    // content.
    Box(
        modifier = Modifier.padding(
            start = AppTheme.paddings.padding16,
            top = AppTheme.paddings.padding8,
            bottom = AppTheme.paddings.padding8
        ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
