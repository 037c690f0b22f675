/*
 * BNPL section of AppConfigDto: a required enable flag with optional Tara info and reminder lists.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BNPLDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("taraInfo") val taraInfo: TaraInfoDto?,
    @SerializedName("reminders") val reminders: List<ReminderDto>?,
    @SerializedName("fullReminders") val fullReminders: List<FullReminderDto>?
)
