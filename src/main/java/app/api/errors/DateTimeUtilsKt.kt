/*
 * Converts between epoch instants, calendar dates and display strings in the system time zone,
 * using either the Gregorian or Jalali calendar. A stored server-device clock offset shifts
 * instants both ways. Subtracting two instants yields a DateBetween whose extensions measure the
 * span either in truncated units or as calendar periods.
 */
package app.api.errors

import android.content.Context
import app.calendar.JalaliCalendar
import app.network.error.longPref
import app.res.R
import app.calendar.toJalali
import app.util2.toLocaleDigits
import java.util.Calendar
import java.util.TimeZone
import taxi.tap30.passenger.domain.entity.TimeEpoch
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDateTime
import app.extensions.daysDiff
import app.time.Timestamp

/**
 * Adds the stored offset: with a diff of 5000 ms, device time 1000 becomes 6000.
 */
@JvmName("syncDeviceTimeWithServer")
fun syncDeviceTimeWithServer(deviceTimeMillis: TimeEpoch): TimeEpoch {
    // Offset between server and device clocks, kept in preferences
    val serverTimeDiff by longPref("server_time_diff")
    return TimeEpoch(serverTimeDiff + deviceTimeMillis.timeMillis)
}

/**
 * Inverse of syncDeviceTimeWithServer, so 6000 with the same 5000 diff maps back to 1000.
 */
fun syncServerTimeWithDevice(serverTimeMillis: TimeEpoch): TimeEpoch {
    val serverTimeDiff by longPref("server_time_diff")
    return TimeEpoch(serverTimeMillis.timeMillis - serverTimeDiff)
}

/**
 * a - b gives from = a and to = b, so the span properties compute b minus a.
 */
operator fun TimeEpoch.minus(deductible: TimeEpoch) = DateBetween(this, deductible)

/**
 * Each unit truncates the one before it by integer division: 125000 ms gives 125 s, 2 min and 0 h.
 */
val DateBetween.seconds get() = (to.timeMillis - from.timeMillis) / 1000
val DateBetween.minutes get() = seconds / 60
val DateBetween.hours get() = minutes / 60
val DateBetween.days get() = daysDiff(Timestamp(to.timeMillis), Timestamp(from.timeMillis)).toLong()
val DateBetween.months get() = period().months.toLong()
val DateBetween.years get() = period().years.toLong()

/**
 * Compares local calendar dates only, so time of day is ignored; months and years above are Period
 * components, not totals, so a 14-month span reports years 1 and months 2.
 */
fun DateBetween.period(): Period {
    val zoneId = ZoneId.systemDefault()
    val fromDate = LocalDateTime.ofInstant(this.from.toInstant(), zoneId)
    val toDate = LocalDateTime.ofInstant(this.to.toInstant(), zoneId)
    return Period.between(fromDate.toLocalDate(), toDate.toLocalDate())
}

@JvmName("toJavaDate")
fun TimeEpoch.toJavaDate() = java.util.Date(timeMillis)

fun TimeEpoch.toInstant(): Instant = Instant.ofEpochMilli(timeMillis)

/**
 * Gregorian only for English; every other locale, including unrecognised ones, gets Jalali.
 */
fun TimeEpoch.toLocalDate(): Date =
    if (stringLocale == "en") toLocaleDate(CalendarType.Gregorian)
    else toLocaleDate(CalendarType.Jalali)

fun TimeEpoch.toLocaleDate(calenderType: CalendarType): Date {
    val zoneId: ZoneId = ZoneId.systemDefault()
    val zonedDateTime: ZonedDateTime = zoneId.toZonedDateTime(this)
    return when (calenderType) {
        // month.ordinal is zero-based, matching the Calendar month index used by toTimeEpoch.
        CalendarType.Gregorian -> Date(Year(zonedDateTime.year), zonedDateTime.month.ordinal, zonedDateTime.dayOfMonth)
        CalendarType.Jalali -> zonedDateTime.toJalali().run { Date(Year(year), month, date) }
    }
}

fun Date.toTimeEpoch(calenderType: CalendarType): TimeEpoch =
    when (calenderType) {
        CalendarType.Gregorian -> {
            // Builds local midnight in the default zone; the millisecond field is cleared because
            // getInstance starts from the current time.
            val date = Calendar.getInstance().apply {
                set(year.value, monthIndex, day, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }
            TimeEpoch(date.timeInMillis)
        }
        CalendarType.Jalali -> {
            val date = JalaliCalendar(year.value, monthIndex, day, 0, 0, 0)
            date.timeZone = TimeZone.getDefault()
            TimeEpoch(date.timeInMillis)
        }
    }

private fun ZoneId.toZonedDateTime(timeEpoch: TimeEpoch): ZonedDateTime =
    ZonedDateTime.ofInstant(timeEpoch.toInstant(), this)

fun TimeEpoch.formattedToHourMinutes(): String {
    val systemDefaultZone = ZoneId.systemDefault()
    val zonedDateTime = systemDefaultZone.toZonedDateTime(this)
    // Each field is zero-padded before digit localisation, so 9:05 becomes 09:05 in the locale's
    // digits.
    return "${String.format("%02d", zonedDateTime.hour).toLocaleDigits()}:${String.format("%02d", zonedDateTime.minute).toLocaleDigits()}"
}

/**
 * Indexes outside 0 to 11 throw.
 */
fun getMonthName(monthIndex: Int, context: Context) = when (monthIndex) {
    0 -> context.getString(R.string.first_month)
    1 -> context.getString(R.string.second_month)
    2 -> context.getString(R.string.third_month)
    3 -> context.getString(R.string.fourth_month)
    4 -> context.getString(R.string.fifth_month)
    5 -> context.getString(R.string.sixth_month)
    6 -> context.getString(R.string.seventh_month)
    7 -> context.getString(R.string.eighth_month)
    8 -> context.getString(R.string.ninth_month)
    9 -> context.getString(R.string.tenth_month)
    10 -> context.getString(R.string.eleventh_month)
    11 -> context.getString(R.string.twelfth_month)
    else -> throw Exception("Invalid month index.")
}
