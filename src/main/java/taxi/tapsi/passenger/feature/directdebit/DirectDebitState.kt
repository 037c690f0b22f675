package taxi.tapsi.passenger.feature.directdebit

/**
 * What is known of the passenger's contract: none ([Empty]), loaded, being refreshed, or just
 * removed ([Cleared]).
 */
sealed class DirectDebitState {
    object Empty : DirectDebitState()
    object Cleared : DirectDebitState()
    object ContractRefresh : DirectDebitState()
    data class ContractLoaded(val contract: Contract) : DirectDebitState()
}
