package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * A trusted contact who is sent the ride: [alwaysRemind] is true to be reminded on every ride,
 * false only for rides at night. [id] is null until the reminder is stored.
 */
data class QuateVikReminder(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("number")
    val number: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("alwaysRemind")
    val alwaysRemind: Boolean
)

/**
 * The stored list of reminders, kept as one preference value.
 */
data class QuateVikReminderContainer(
    @SerializedName("quateVikReminderList")
    val quateVikReminderList: List<QuateVikReminder>
)

/**
 * Tells observers of the reminder store which kind of change was made.
 */
data class OnDbChanges(val operation: Operation)

enum class Operation {
    ADD,
    DELETE,
    UPDATE
}
