/*
 * One shared ListItem instance, holding no data, that marks the loading state.
 */
package app.loyalty.faq

object LoadingState : ListItem()
