package block.usecase

import app.block.BlockRepository
import block.BlockStateStore
import taxi.tap30.passenger.feature.block.BlockState

/**
 * Keeps the passenger's block state in the store, from the server or from the start-up data.
 */
class BlockStateHolder(
    private val blockStateStore: BlockStateStore,
    private val blockRepository: BlockRepository,
) {
    suspend fun getBlockState(): BlockState? =
        blockRepository.getBlockState().also { setBlockState(it) }

    fun setBlockState(blockState: BlockState?) {
        blockStateStore.setState(blockState)
    }
}
