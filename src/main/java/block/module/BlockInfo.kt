/*
 * Holds a block status, its action, a button-enable flag and an optional hint.
 */
package block.module

import taxi.tap30.passenger.feature.block.BlockAction

data class BlockInfo(
    val isBlocked: Boolean,
    val blockAction: BlockAction,
    val increaseAmountButtonEnable: Boolean,
    val hint: String?
)
