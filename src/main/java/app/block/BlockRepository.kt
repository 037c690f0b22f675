/*
 * Suspending access to the passenger's block: payment info for a source, and the current state,
 * which may be null.
 */
package app.block

import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.BlockState

interface BlockRepository {
    suspend fun getBlockPaymentInfo(blockPaymentSource: BlockPaymentSource): BlockPayment

    suspend fun getBlockState(): BlockState?
}
