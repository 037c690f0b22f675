/*
 * Provides an 8dp spacer typed with an AnimatedVisibilityScope receiver, so it can be passed
 * directly as animated-visibility content.
 */
package favorite5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object VisibilityComposables {
    internal val smallGap: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.size(8.dp))
    }
}
