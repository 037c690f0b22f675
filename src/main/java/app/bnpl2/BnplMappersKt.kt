package app.bnpl2

import taxi.tap30.passenger.domain.entity.TimeEpoch
import wallet.Transaction

/**
 * Joins redirectLink, "?token=" and token into one link.
 */
fun PayDebtResponseDto.getLink() = "$redirectLink?token=$token"

/**
 * Keeps the item order. Transaction type is filled from color.
 */
fun BnplTransactionResponseDto.toTransaction() = creditItems.map {
    Transaction(
        type = it.color,
        amount = it.amount,
        description = it.text,
        date = TimeEpoch(it.date),
        currency = it.currency
    )
}
