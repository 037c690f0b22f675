package app.image

import androidx.compose.runtime.Composable
import app.image2.ComponentScope

/**
 * A shared no-op content lambda that callers can reuse as one instance.
 */
object ImageComponentLambda {
    // Image component content that adds nothing.
    internal val lambda1: @Composable ComponentScope.() -> Unit = {
    }
}
