/*
 * Sealed root shared by the transaction header row and the default transaction row.
 */
package app.loyalty.faq

sealed class ListItem
