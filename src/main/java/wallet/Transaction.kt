/*
 * Value holder for one transaction: colour, amount, text, date and currency.
 */
package wallet

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Transaction(
    val color:String,
    val amount:Long,
    val text:String,
    val date: TimeEpoch,
    val currency: String
)
