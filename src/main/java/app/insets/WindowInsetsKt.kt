/*
 * Provides window insets to a composable subtree. A remembered holder is published through
 * LocalWindowInsets, and an effect keyed on the host view starts an observer that writes into that
 * holder. The observer is stopped when the view changes or the composable leaves.
 */
package app.insets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView

/**
 * Readers outside any ProvideWindowInsets get WindowInsets.Empty.
 */
val LocalWindowInsets: ProvidableCompositionLocal<WindowInsets> = staticCompositionLocalOf { WindowInsets.Empty }

@Composable
fun ProvideWindowInsets(
    consumeStatusBar: Boolean = true,
    consumeNavigationBar: Boolean = true,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    // Remembered so the same holder instance outlives recompositions and stays the one the
    // observer fills.
    val insets = remember { WindowInsetsHolder() }

    DisposableEffect(view) {
        val observer = InsetsObserver(view)
        observer.observeInto(insets, consumeStatusBar, consumeNavigationBar)
        InsetsDisposable(observer)
    }

    CompositionLocalProvider(LocalWindowInsets provides insets, content = content)
}
