package app.timer

/**
 * One item of a time input: a time value, a splitter text or a negative sign text.
 */
sealed class TimeInput {
    /**
     * Sealed, so an exhaustive when must handle Time, Splitter and Negative.
     */
    data class Time(val timeItem: Int) : TimeInput()
    data class Splitter(val text: String) : TimeInput()
    data class Negative(val text: String) : TimeInput()
}
