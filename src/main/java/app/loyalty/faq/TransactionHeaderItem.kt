/*
 * A header row of the transaction list, pairing a title with a tier type.
 */
package app.loyalty.faq

import taxi.tap30.passenger.datastore.TierType

data class TransactionHeaderItem(val title: String, val tierType: TierType) : ListItem()
