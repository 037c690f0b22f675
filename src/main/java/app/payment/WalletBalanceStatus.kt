/*
 * Possible balance states of a wallet. Only Available and InSufficient carry an amount, so match
 * them with is; the others are single objects.
 */
package app.payment

sealed class WalletBalanceStatus {
    data class Available(val amount: Long) : WalletBalanceStatus()
    object Loading : WalletBalanceStatus()
    object Unknown : WalletBalanceStatus()
    data class InSufficient(val amount: Long) : WalletBalanceStatus()
    object Unavailable : WalletBalanceStatus()
    object Pending : WalletBalanceStatus()
}
