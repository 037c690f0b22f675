/*
 * The two reminder kinds, due date and penalty, with their wire strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class ReminderTypeDto {
    @SerializedName("DUE_DATE_REMINDER") DUE_DATE_REMINDER,
    @SerializedName("PENALTY_REMINDER") PENALTY_REMINDER
}
