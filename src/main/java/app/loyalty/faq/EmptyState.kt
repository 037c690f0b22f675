/*
 * One shared ListItem instance, holding no data, that marks the empty state.
 */
package app.loyalty.faq

object EmptyState : ListItem()
