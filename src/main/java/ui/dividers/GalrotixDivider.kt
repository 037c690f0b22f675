/*
 * Draws a half-dp line in the theme's primary border color.
 */
package ui.dividers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun GalrotixDivider(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, ahead of the fixed height and background. Spacer has no
    // content, so its width comes from that modifier or the parent's constraints.
    Spacer(
        modifier = modifier
            .height(0.5.dp)
            .background(
                color = AppTheme.colors.border.primary
            )
    )
}
