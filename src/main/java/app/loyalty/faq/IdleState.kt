/*
 * One shared ListItem instance, holding no data, that marks the idle state.
 */
package app.loyalty.faq

object IdleState : ListItem()
