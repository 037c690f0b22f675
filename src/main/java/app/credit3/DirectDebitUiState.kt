package app.credit3

import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.Contract

/**
 * Describes the different UI states for the direct debit feature
 */
sealed class DirectDebitUiState {

    /**
     * Normal state that either the contract is active or not
     */
    data class Available(
        val status: Contract.Status,
        val maxTransactionAmount: MaxTransactionAmount,
        val autoCharge: AutoCharge?,
        val autoChargeMinThreshold: Int
    ) : DirectDebitUiState()

    /**
     * Carries no data, so one shared instance serves every loading emission.
     */
    object Loading : DirectDebitUiState()

    /**
     * Holds no error details; the cause is not kept here.
     */
    object Error : DirectDebitUiState()
}
