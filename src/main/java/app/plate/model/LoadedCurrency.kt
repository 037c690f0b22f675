/*
 * Holds the currency text and exchange rate inside the loaded credit state; the fields match
 * Currency one for one.
 */
package app.plate.model

data class LoadedCurrency(
    val text: String,
    val currencyExchangeRate: Int,
)
