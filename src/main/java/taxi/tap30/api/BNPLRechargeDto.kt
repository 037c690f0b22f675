/*
 * A recharge amount with optional reminder and full-page reminder types.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BNPLRechargeDto(
    @SerializedName("reminder") val reminder: ReminderTypeDto?,
    @SerializedName("fullPageReminder") val fullPageReminder: FullPageReminderTypeDto?,
    @SerializedName("amount") val amount: Long
)
