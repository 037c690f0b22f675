package app.calendar

import app.calendar.JalaliCalendar.Date
import org.threeten.bp.ZonedDateTime

fun Date.toGregorian(): Date {
    return JalaliCalendar.jalaliToGregorian(this)
}

fun ZonedDateTime.toJalali(): Date {
    // Date takes a zero-based month, so monthValue 3 becomes 2.
    return JalaliCalendar.gregorianToJalali(Date(year, monthValue - 1, dayOfMonth))
}
