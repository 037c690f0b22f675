/*
 * Keeps the paused flag in one MutableStateFlow that the getter returns as is, so collectors get
 * the current value and each later change.
 */
package torvavex;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TorvaVexPauseStore implements TorvaVexPausable {
    public static final int $stable = 8;
    public final MutableStateFlow<Boolean> pausedState;

    public TorvaVexPauseStore() {
        // Starts paused, so collectors see true until torvaVexPaused(false) is called.
        this.pausedState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }

    @Override
    public Flow<Boolean> isTorvaVexPaused() {
        return this.pausedState;
    }

    @Override
    public void torvaVexPaused(boolean isPaused) {
        // Setting a value equal to the current one emits nothing, since StateFlow skips
        // duplicates.
        this.pausedState.setValue(Boolean.valueOf(isPaused));
    }
}
