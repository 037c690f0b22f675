/*
 * Exposes the paused state as a Boolean Flow, with a setter that updates it.
 */
package torvavex;

import kotlinx.coroutines.flow.Flow;

public interface TorvaVexPausable {
    Flow<Boolean> isTorvaVexPaused();

    void torvaVexPaused(boolean isPaused);
}
