/*
 * A pay-later amount, with the card reminder and full-page reminder to show, each of which may be
 * absent.
 */
package taxi.tap30.passenger.domain.entity

data class Recharge(
    val reminder: ReminderType?,
    val fullPageReminder: FullPageReminderType?,
    val amount: Long
)
