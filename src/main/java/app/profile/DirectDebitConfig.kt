/*
 * Holds the selectable direct-debit options and looks up one option by its id or value.
 */
package app.profile

import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

/**
 * The options a direct-debit contract is chosen from; a contract names them by id or value.
 */
data class DirectDebitConfig(
    val banks: List<Bank>,
    val selectableMaxTransactionAmounts: List<MaxTransactionAmount>,
    val selectableContractDuration: List<ContractDuration>,
    val selectableMaxDailyTransactionCount: List<MaxDailyTransactionCount>,
    val selectableAutoChargeConfiguration: AutoChargeConfiguration?
) {
    /**
     * first throws NoSuchElementException when no bank has this id, so callers must pass an id
     * taken from banks.
     */
    fun findBank(id: String): Bank = banks.first { it.id == id }

    fun findDuration(duration: String): ContractDuration = selectableContractDuration.first { it.id == duration }

    /**
     * Matches on value, not position: for counts 1, 3, 5, passing 3 returns the second entry; an
     * unknown count throws.
     */
    fun findDailyTransactionCount(count: Int): MaxDailyTransactionCount =
        selectableMaxDailyTransactionCount.first { it.value == count }

    fun findMaxTransactionAmount(amount: Long): MaxTransactionAmount =
        selectableMaxTransactionAmounts.first { it.value == amount }

    /**
     * Unlike the other lookups this returns null instead of throwing, both when there is no
     * auto-charge configuration and when no threshold has this amount.
     */
    fun findAutoChargeAmount(amount: Int): AutoChargeMaxThreshold? =
        selectableAutoChargeConfiguration?.maxThresholds?.firstOrNull { it.value == amount }
}
