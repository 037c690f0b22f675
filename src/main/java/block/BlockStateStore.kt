package block

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.feature.block.BlockState

/**
 * The passenger's current block state; null means not blocked.
 */
interface BlockStateStore {
    val state: StateFlow<BlockState?>

    fun setState(state: BlockState?)
}
