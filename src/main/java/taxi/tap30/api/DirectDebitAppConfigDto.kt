/*
 * Direct-debit section of AppConfigDto, where the whole section is nullable: an enable flag, the
 * choice lists for banks, transaction limits, durations and daily counts, and an optional
 * auto-charge setting. The list elements are read straight into datastore classes.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

data class DirectDebitAppConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("banks") val banks: List<Bank>,
    @SerializedName("maxTransactionAmounts") val maxTransactionAmounts: List<MaxTransactionAmount>,
    @SerializedName("durations") val durations: List<ContractDuration>,
    @SerializedName("maxDailyTransactionCounts") val maxDailyTransactionCounts: List<MaxDailyTransactionCount>,
    @SerializedName("autoCharge") val autoCharge: AutoChargeConfiguration?
)
