/*
 * A transaction list row carrying a title, a point count and a creation time.
 */
package app.loyalty.faq

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class TransactionDefaultItem(val title: String, val point: Int, val createdAt: TimeEpoch) :
    ListItem()
