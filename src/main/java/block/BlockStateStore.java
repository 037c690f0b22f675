package block;

import taxi.tap30.passenger.feature.block.BlockState;

import pairs.s_2;

/**
 * Manages block state of a passenger.
 */
public interface BlockStateStore {
    /**
     * Exposes block state for external objects to observe changes and react accordingly.
     */
    s_2<BlockState> getState();

    /**
     * Sets block state.
     *
     * @param state The new state the receiver should be updated with.
     */
    void setState(BlockState state);
}
