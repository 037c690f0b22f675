package app.calendar

import app.calendar.JalaliCalendar.JalaliDate
import org.threeten.bp.ZonedDateTime

fun JalaliDate.toGregorian(): JalaliDate {
    return JalaliCalendar.jalaliToGregorian(this)
}

fun ZonedDateTime.toJalali(): JalaliDate {
    // JalaliDate takes a zero-based month, so monthValue 3 becomes 2.
    return JalaliCalendar.gregorianToJalali(JalaliDate(year, monthValue - 1, dayOfMonth))
}
