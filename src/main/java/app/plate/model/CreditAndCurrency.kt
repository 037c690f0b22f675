/*
 * Bundles a credit, its currency and a default charge amount.
 */
package app.plate.model

data class CreditAndCurrency(
    val credit: Credit,
    val currency: Currency,
    val defaultChargeAmount: Long
)
