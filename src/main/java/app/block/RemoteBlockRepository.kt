/*
 * Fetches block payment info and the current block state from the block API and maps the response
 * data into feature models.
 */
package app.block

import app.block.api.BlockApi
import block.module.toBlockPayment
import block.module.toBlockState
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.BlockState

class RemoteBlockRepository(
    private val blockApi: BlockApi,
) : BlockRepository {
    /**
     * Only the transaction part of the response data is mapped; other fields of the data are not
     * used.
     */
    override suspend fun getBlockPaymentInfo(source: BlockPaymentSource): BlockPayment {
        val request = blockApi.blockPaymentInfo(source)
        val data = request.data
        return data.transaction.toBlockPayment()
    }

    /**
     * Returns null when the response carries no block state; otherwise the state is mapped.
     */
    override suspend fun getBlockState(): BlockState? {
        val request = blockApi.getBlockState()
        val data = request.data
        return data.blockState?.toBlockState()
    }
}
