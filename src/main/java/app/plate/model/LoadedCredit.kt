/*
 * Holds the credit balance and amount inside CreditLoadState.LoadedCreditAndCurrency; the fields
 * match Credit one for one.
 */
package app.plate.model

data class LoadedCredit(
    val balance: String,
    val amount: Long,
)
