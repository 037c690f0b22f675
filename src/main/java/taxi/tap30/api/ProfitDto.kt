/*
 * Gson-mapped profit record: a Long amount plus the time it was calculated, typed as TimeEpoch.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class ProfitDto(
    @SerializedName("profitAmount")
    val profitAmount: Long,
    @SerializedName("calculationTimeIndicator")
    val calculationTimeIndicator: TimeEpoch
)
