/*
 * Disposable effect result with nothing to release; dispose does nothing.
 */
package app.animation

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
