/*
 * Provides content for an AnimatedVisibility scope. With no progress value given, the indicator
 * spins indefinitely as a 24 dp ring with a 2 dp stroke, tinted onPrimary for primary-colored
 * backgrounds.
 */
package app.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ProgressIndicatorPreviews {
	internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            Modifier.size(24.dp),
            color = MaterialTheme.colors.onPrimary,
            strokeWidth = 2.dp
        )
	}
}
