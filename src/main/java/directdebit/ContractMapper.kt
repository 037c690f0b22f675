/*
 * Maps a contract transfer object onto the domain Contract. Bank, daily count, maximum amount and
 * duration go through the config lookups.
 */
package directdebit

import app.profile.DirectDebitConfig
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tapsi.passenger.feature.directdebit.ContractDto

/**
 * Expiration date, status and autoCharge are copied unchanged, and duration is looked up by
 * durationId.
 */
fun ContractDto.toContract(directDebitConfig: DirectDebitConfig): Contract = Contract(
    bank = directDebitConfig.findBank(bankId),
    expirationDate = expirationDate,
    maxDailyTransactionCount = directDebitConfig.findDailyTransactionCount(maxDailyTransactionCount),
    maxTransactionAmount = directDebitConfig.findMaxTransactionAmount(maxTransactionAmount),
    status = status,
    autoCharge = autoCharge,
    duration = directDebitConfig.findDuration(duration = durationId)
)
