package block;

import taxi.tap30.passenger.feature.block.BlockState;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

/**
 * Manages block state of a passenger.
 */
public interface BlockStateStore {
    /**
     * Exposes block state for external objects to observe changes and react accordingly.
     */
    ConflatedBroadcastChannel<BlockState> getState();

    /**
     * Sets block state.
     *
     * @param state The new state the receiver should be updated with.
     */
    void setState(BlockState state);
}
