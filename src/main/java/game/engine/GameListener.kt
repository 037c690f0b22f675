/*
 * Per-frame game callbacks. Implementers must supply onUpdate, while the start, state-change and
 * stop hooks default to no-ops.
 */
package game.engine

import difficulty.Difficulty.DifficultySettings
import lifecycle.Lifecycle.StateChange

interface GameListener {
    fun onStart() {}
    fun onStateChanged(state: StateChange) {}
    fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings)
    fun onStop() {}
}
