/*
 * Holds a direct-debit contract with its ids resolved to config types. The Status enum is shared
 * with ContractDto, where Gson reads it from the upper-case names.
 */
package taxi.tapsi.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.AutoCharge

/**
 * The passenger's direct-debit contract, its bank, limits and duration resolved from the config.
 */
data class Contract(
    val bank: Bank,
    val expirationDate: String,
    val maxDailyTransactionCount: MaxDailyTransactionCount,
    val maxTransactionAmount: MaxTransactionAmount,
    val status: Status,
    val autoCharge: AutoCharge,
    val duration: ContractDuration,
) {
    /**
     * Gson matches each constant by the name in its annotation, e.g. "DAILY_LIMIT_REACHED" reads
     * as DailyLimitReached.
     */
    enum class Status {
        @SerializedName("ACTIVE") Active,
        @SerializedName("INACTIVE") Inactive,
        @SerializedName("DAILY_LIMIT_REACHED") DailyLimitReached,
        @SerializedName("EXPIRED") Expired,
    }
}
