package block;

import taxi.tap30.passenger.feature.block.BlockState;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

/**
 * Default implementation of passenger block state store.
 */
public final class DefaultBlockStateStore implements BlockStateStore {

    public final ConflatedBroadcastChannel<BlockState> state = new ConflatedBroadcastChannel<>();

    @Override
    public ConflatedBroadcastChannel<BlockState> getState() {
        return state;
    }

    @Override
    public void setState(BlockState state) {
        // The send outcome is tested but discarded, so callers never learn whether delivery
        // failed.
        ChannelResult.isSuccess_impl(this.state.trySend_JP2dKIU(state));
    }
}
