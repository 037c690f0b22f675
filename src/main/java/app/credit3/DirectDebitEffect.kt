/*
 * One-off direct debit outcomes: open a possibly null URL, or completion.
 */
package app.credit3

sealed class DirectDebitEffect {

    data class NavigateToUrl(val url: String?) : DirectDebitEffect()

    object Completed : DirectDebitEffect()
}
