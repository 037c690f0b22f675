package app.api.errors

/**
 * Jalali months in order; numberOfDays is the length in a common year (Esfand has 30 in a leap year).
 */
enum class JalaliMonth(val numberOfDays: Int) {
    FARVARDIN(31), ORDIBEHESHT(31), KHORDAD(31), TIR(31), MORDAD(31), SHAHRIVAR(31),
    MEHR(30), ABAN(30), AZAR(30), DEY(30), BAHMAN(30), ESFAND(29),
}
