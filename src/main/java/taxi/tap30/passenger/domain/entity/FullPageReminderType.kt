package taxi.tap30.passenger.domain.entity

/**
 * A full-page pay-later reminder either only reminds, or blocks the user until paid.
 */
enum class FullPageReminderType {
    FullPageReminder,
    FullPageBlock
}
