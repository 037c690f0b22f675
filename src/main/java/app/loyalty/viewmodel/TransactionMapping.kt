/*
 * Maps a Transaction to the list item type, copying its title, point and createdAt.
 */
package app.loyalty.viewmodel

import app.loyalty.faq.TransactionDefaultItem
import navigation.Transaction

fun Transaction.toTransactionDefaultItem(): TransactionDefaultItem =
    TransactionDefaultItem(title, point, createdAt)
