package app.timer

import androidx.compose.runtime.Composable

/**
 * Content accepts a composable slot but never invokes it.
 */
object PreviewComposables {
    // No-op wrapper: the given content is not rendered.
    internal val Content: @Composable (@Composable () -> Unit) -> Unit = {}
}
