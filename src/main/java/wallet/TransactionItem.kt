/*
 * Groups a list of transactions under a single date given as text.
 */
package wallet

data class TransactionItem(val date:String,
                           val transactions:List<Transaction>)
