/*
 * One shared ListItem instance, holding no data, that marks the failed state.
 */
package app.loyalty.faq

object FailedState : ListItem()
