package app.api.errors

/**
 * The calendar a date is told in.
 */
enum class CalendarType {
    Gregorian,
    Jalali,
}
