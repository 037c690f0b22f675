package feature.profitablecredit.withdraw.model

/**
 * Whether the passenger's balance is invested, or what opting in takes.
 */
sealed class InvestWithdrawState {
    object OptedIn : InvestWithdrawState()

    data class OptInRequired(
        val minOptInBalance: Long,
        val profitShare: Int,
    ) : InvestWithdrawState()
}
