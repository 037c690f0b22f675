/*
 * Extension functions that turn BNPL response DTOs into a payment link string and wallet
 * transactions.
 */
package app.bnpl2

import taxi.tap30.passenger.domain.entity.TimeEpoch
import wallet.Transaction

/**
 * Appends the token as a query parameter: link L and token T give L?token=T.
 */
fun PayDebtResponseDto.getLink() = "$redirectLink?token=$token"

/**
 * Keeps the item order.
 */
fun BnplTransactionResponseDto.toTransaction() = creditItems.map {
    Transaction(
        color = it.color,
        amount = it.amount,
        text = it.text,
        date = TimeEpoch(it.date),
        currency = it.currency
    )
}
