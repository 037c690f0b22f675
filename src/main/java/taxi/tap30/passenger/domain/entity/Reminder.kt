package taxi.tap30.passenger.domain.entity

/**
 * A pay-later reminder shown as a card.
 */
data class Reminder(
    val title: String,
    val text: String,
    val key: ReminderType
)

/**
 * A pay-later reminder shown as a full page.
 */
data class FullReminder(
    val title: String,
    val text: String,
    val key: FullPageReminderType
)
