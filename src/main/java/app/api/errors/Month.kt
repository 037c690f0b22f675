package app.api.errors

/**
 * Gregorian months in order; numberOfDays is the length in a common year.
 */
enum class Month(val numberOfDays: Int) {
    JANUARY(31), FEBRUARY(28), MARCH(31), APRIL(30), MAY(31), JUNE(30),
    JULY(31), AUGUST(31), SEPTEMBER(30), OCTOBER(31), NOVEMBER(30), DECEMBER(31),
}
