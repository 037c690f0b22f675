/*
 * Shows an indeterminate circular progress spinner with a 2dp stroke.
 */
package app.ui.common

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An endless thin spinner; its size comes from [modifier]. */
@Composable
fun LoadingProgressIndicator(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.primary) {
    // The default colour is read from MaterialTheme where the caller composes, so it follows the
    // surrounding theme's primary colour.
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = 2.dp)
}
