package taxi.tap30.passenger.domain.entity

/**
 * Why a pay-later reminder is shown: a due date is near, or a penalty applies.
 */
enum class ReminderType {
    DueDateReminder,
    PenaltyReminder
}
