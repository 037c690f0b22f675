/*
 * Keeps two composable content lambdas for AnimatedVisibility scopes: a full-width 40 dp spacer
 * and a shimmer placeholder.
 */
package banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds the composable lambdas as single shared instances.
 */
internal object HomeComposables {
    internal var blankSpace: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(40.dp))
    }
    /**
     * Both are vars, so either lambda can be reassigned.
     */
    internal var shimmerPlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        ShimmerPlaceholder()
    }
}
