/*
 * Pairs currency text with an integer exchange rate.
 */
package app.plate.model

data class Currency(
    val text: String,
    val currencyExchangeRate: Int
)
