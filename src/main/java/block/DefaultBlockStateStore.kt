/*
 * Holds the block state in a state flow that starts at null, meaning not blocked.
 */
package block

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.feature.block.BlockState

class DefaultBlockStateStore : BlockStateStore {

    private val mutableState = MutableStateFlow<BlockState?>(null)

    override val state: StateFlow<BlockState?> = mutableState

    override fun setState(state: BlockState?) {
        // Setting an equal value emits nothing new.
        mutableState.value = state
    }
}
