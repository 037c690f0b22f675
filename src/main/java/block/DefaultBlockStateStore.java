package block;

import taxi.tap30.passenger.feature.block.BlockState;

import pairs.k_2;
import pairs.s_2;

/**
 * Default implementation of passenger block state store.
 */
public final class DefaultBlockStateStore implements BlockStateStore {

    public final s_2<BlockState> state = new s_2<>();

    @Override
    public s_2<BlockState> getState() {
        return state;
    }

    @Override
    public void setState(BlockState state) {
        // The send outcome is tested but discarded, so callers never learn whether delivery
        // failed.
        k_2.isSuccess_impl(this.state.trySend_JP2dKIU(state));
    }
}
