/*
 * Ties an InsetsObserver to a Compose effect, so disposing the effect stops the observer.
 */
package app.insets

import androidx.compose.runtime.DisposableEffectResult

internal class InsetsDisposable(private val observer: InsetsObserver) : DisposableEffectResult {
    override fun dispose() {
        observer.stop()
    }

}
