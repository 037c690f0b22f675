/*
 * Pairs a credit balance string with its amount as a Long.
 */
package app.plate.model

data class Credit(
    val balance: String,
    val amount: Long
)
