/*
 * Draws a 1 dp horizontal line in the theme's separator color across the width it is given.
 */
package app.ride.editdestination

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.separator

@Composable
fun Separator(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so any padding it carries narrows the line instead
    // of adding space around it.
    Spacer(
        modifier = modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.separator)
    )
}
