/*
 * Holds the game's current state and passes each real change to every listener.
 */
package lifecycle

import game.engine.GameListener

/**
 * The game's state; every change is passed on to the listeners.
 */
class Lifecycle(private val listeners: List<GameListener>) {

    enum class StateChange { Initialized, Started, Finishing, Stopped }

    var state = StateChange.Initialized
        private set

    fun change(newState: StateChange) {
        // A change to the state already held is dropped, so no listener hears it.
        if (state == newState) return
        state = newState
        listeners.forEach { it.onStateChanged(newState) }
        // onStateChanged always runs first, in list order; Started and Stopped then also trigger
        // onStart or onStop.
        when (newState) {
            StateChange.Started -> listeners.forEach { it.onStart() }
            StateChange.Stopped -> listeners.forEach { it.onStop() }
            else -> Unit
        }
    }
}
