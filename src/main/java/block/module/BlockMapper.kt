/*
 * Converts block-related DTOs into feature-layer values, falling back to the default action when
 * the action is absent or its type is unrecognized.
 */
package block.module

import taxi.tap30.passenger.domain.entity.BlockActionDto
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.feature.block.BlockAction
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockState
import taxi.tap30.passenger.feature.block.api.BlockPaymentDto

fun BlockActionDto.toBlockAction(): BlockAction {
    return when(this.type) {
        // The type string must equal the enum name exactly; a case mismatch such as lowercase maps
        // to DEFAULT.
        BlockAction.PAYMENT.name -> BlockAction.PAYMENT
        else -> BlockAction.DEFAULT
    }
}

fun BlockPaymentDto.toBlockPayment(): BlockPayment = BlockPayment(
    redirectLink = this.redirectLink
)

fun BlockStateDto.toBlockState(): BlockState {
    val hint = this.hint
    // A missing action DTO yields DEFAULT, the same as an unknown type.
    val action = this.actionDto?.toBlockAction() ?: BlockAction.DEFAULT

    return BlockState(
        hint = hint,
        action = action
    )
}
