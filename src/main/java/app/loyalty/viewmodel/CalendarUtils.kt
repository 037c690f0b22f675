/*
 * Returns how many days a Jalali or Gregorian month has in a given year. Esfand or February gets
 * one extra day in a leap year, and every other month keeps its fixed count.
 */
package app.loyalty.viewmodel

import app.api.errors.JalaliMonth
import app.api.errors.Month
import app.api.errors.Year
import app.calendar.JalaliCalendar
import java.util.GregorianCalendar

/**
 * One shared instance, used here only for its isLeapYear check.
 */
val gregorianCalendar: GregorianCalendar = GregorianCalendar()


fun getNumberOfDays(year: Year, month: JalaliMonth): Int {
    return when (month) {
        JalaliMonth.ESFAND -> if (JalaliCalendar.isLeapYear(year.value)) month.numberOfDays + 1 else month.numberOfDays
        else -> {
            return month.numberOfDays
        }
    }
}


fun getNumberOfDays(year: Year, month: Month): Int {
    return when (month) {
        Month.FEBRUARY -> if (gregorianCalendar.isLeapYear(year.value)) {
            month.numberOfDays + 1
        } else month.numberOfDays
        else -> month.numberOfDays
    }
}
