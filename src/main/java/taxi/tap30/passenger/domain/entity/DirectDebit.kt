package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tapsi.passenger.feature.directdebit.Contract

/**
 * A direct-debit contract with its bank, limits and duration resolved from the config.
 */
data class DirectDebit(
    val id: String,
    val userId: String,
    val bank: Bank,
    val expirationDate: String,
    val status: Contract.Status,
    val maxDailyTransactionCount: MaxDailyTransactionCount,
    val maxTransactionAmount: MaxTransactionAmount,
    val autoCharge: AutoCharge,
    val duration: ContractDuration
)
