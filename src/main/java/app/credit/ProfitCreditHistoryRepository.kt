package app.credit

/**
 * Whether the passenger's national code is still unverified.
 */
interface ProfitCreditHistoryRepository {
    suspend fun unauthorized(): Boolean
}
