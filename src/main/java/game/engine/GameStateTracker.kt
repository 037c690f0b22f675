package game.engine

import difficulty.Difficulty.DifficultySettings
import lifecycle.Lifecycle.StateChange

/**
 * Keeps track of the latest [StateChange] emitted by the lifecycle controller so
 * that other listeners can reason about the current game status.
 */
class GameStateTracker : GameListener {
    /**
     * Before the first event both isStarted and isFinishing are false.
     */
    private var state = StateChange.Initialized

    fun currentState(): StateChange = state

    override fun onStateChanged(state: StateChange) {
        super.onStateChanged(state)
        this.state = state
    }

    /**
     * Required by GameListener. This tracker reacts to state changes only.
     */
    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        // No-op; state tracking only needs events.
    }

    val isStarted: Boolean
        get() = state == StateChange.Started

    val isFinishing: Boolean
        get() = state == StateChange.Finishing
}
