/*
 * Converts epoch timestamps (TimeEpoch) and LocalDateTime values into day and hour differences and
 * into Jalali-calendar display strings. Every timestamp path first goes through toLocalDateTime,
 * which reads the instant in the device's default zone, so dates, hours and minutes follow that
 * zone. Formatters call toJalali for year, month and day, pass numbers through toPersianDigits,
 * and take weekday and month names from string resources via the given Context. The Jalali month
 * is used as a zero-based index: it reads getJalaliMonthsNames directly and gets one added only in
 * the numeric date.
 */
package app.util2

import android.content.Context
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone
import app.calendar.JalaliCalendar.JalaliDate
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.ZoneId
import resources.R
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Current time as epoch milliseconds; the default "now" for the diff and from-now helpers below.
 */
fun utcNowMillis(): Long =
    Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

/**
 * True only when both instants fall on the same calendar date in the default zone, so 23:30 and
 * 00:10 the next night give false.
 */
fun isInASameDay(timestampTo: TimeEpoch, timestampFrom: TimeEpoch): Boolean =
    toLocalDateTime(timestampTo).isSameDay(toLocalDateTime(timestampFrom))

fun LocalDateTime.isSameDay(other: LocalDateTime): Boolean =
    this.year == other.year
            && this.month == other.month
            && this.dayOfMonth == other.dayOfMonth

/**
 * Goes negative once timestampTo has passed.
 */
fun remainingMilliSeconds(timestampTo: TimeEpoch): Long =
    timestampTo.timeMillis - System.currentTimeMillis()

/**
 * toInt truncates the double toward zero, so 5,400,000 ms (1.5 h) gives 1 and -5,400,000 ms gives
 * -1.
 */
fun hoursDiff(timestampFrom: TimeEpoch, timestampTo: TimeEpoch): Int =
    ((timestampTo.timeMillis - timestampFrom.timeMillis).toDouble() / MILLISECONDS_PER_HOUR).toInt()

/**
 * Subtracts to from timestampFrom, so a future timestampFrom is positive; hours do not wrap at 24.
 * Example: 3,725,000 ms is 3725 s, hours 3725/3600 = 1, minutes 125/60 = 2, giving "01:02".
 */
fun formattedHourMinuteDiffFrom(timestampFrom: TimeEpoch, to: TimeEpoch = TimeEpoch(utcNowMillis())): String {
    val formatter = DecimalFormat("00")
    val remainingMillis = timestampFrom.timeMillis - to.timeMillis
    val remainingSeconds = remainingMillis / 1000
    return "${formatter.format(remainingSeconds / SECONDS_PER_HOUR)}:${formatter.format((remainingSeconds % SECONDS_PER_HOUR) / 60)}"
}

/**
 * Same arithmetic plus a seconds field: 3725 s gives "01:02:05", and 90,000 s gives "25:00:00".
 */
fun formattedHourMinuteSecondDiffFrom(timestampFrom: TimeEpoch, to: TimeEpoch = TimeEpoch(utcNowMillis())): String {
    val formatter = DecimalFormat("00")
    val remainingMillis = timestampFrom.timeMillis - to.timeMillis
    val remainingSeconds = remainingMillis / 1000
    return "${formatter.format(remainingSeconds / SECONDS_PER_HOUR)}:${formatter.format((remainingSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE)}:${formatter.format(remainingSeconds % SECONDS_PER_MINUTE)}"
}

/**
 * Counts date boundaries, not 24-hour spans: 23:00 to 01:00 the next day gives 1, while 01:00 to
 * 23:00 on one day gives 0.
 */
fun daysDiff(timestampFrom: TimeEpoch, timestampTo: TimeEpoch): Int =
    ChronoUnit.DAYS.between(toLocalDateTime(timestampFrom).toLocalDate(), toLocalDateTime(timestampTo).toLocalDate()).toInt()

fun toLocalDateTime(timestamp: TimeEpoch): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp.timeMillis), ZoneId.systemDefault())

/**
 * A distinct JVM name is needed because this extension and toJalaliDateExpression(timestamp) below
 * would otherwise compile to the same static signature.
 */
@JvmName("jalaliDateExpressionOf")
fun TimeEpoch.toJalaliDateExpression(): String = formatJalaliDate(toLocalDateTime(this))

/**
 * The date of an ISO-8601 date or date-time text such as "2027-03-20", as formatJalaliDate writes it.
 */
fun String.toJalaliDateExpression(): String =
    formatJalaliDate(LocalDate.parse(substringBefore('T')).atStartOfDay())

/**
 * The zero-based Jalali month gets one added, so the first month prints as 1.
 */
fun formatJalaliDate(localDateTime: LocalDateTime): String =
    localDateTime.toJalali().run {
        val month = (month + 1).toPersianDigits(false)
        val day = date.toPersianDigits(false)
        val year = year.toPersianDigits(false)
        "$year/$month/$day"
    }

/**
 * Produces "<weekday>، <day> <month> <year> - <hh:mm>" from the two helpers below.
 */
fun formatJalaliDateTime(localDateTime: LocalDateTime, context: Context): String =
    localDateTime.run {
        val year = toJalali().year
        val yearString = year.toPersianDigits(false)
        val formattedDate = formatJalaliWeekdayDate(localDateTime, context)
        val formattedTime = formatTimeOfDay(localDateTime)
        "$formattedDate $yearString - $formattedTime"
    }

/**
 * The Gregorian dayOfWeek serves as the weekday because both calendars share the seven-day week;
 * the Arabic comma separates it from the Jalali day and month name.
 */
fun formatJalaliWeekdayDate(localDateTime: LocalDateTime, context: Context): String =
    localDateTime.run {
        val day = toJalali().date.toPersianDigits(false)
        val weekDay = dayOfWeek
        val month = toJalaliMonthExpression(context)
        "${
            when (weekDay) {
                DayOfWeek.SATURDAY -> context.getString(R.string.saturday)
                DayOfWeek.SUNDAY -> context.getString(R.string.sunday)
                DayOfWeek.MONDAY -> context.getString(R.string.monday)
                DayOfWeek.TUESDAY -> context.getString(R.string.tuesday)
                DayOfWeek.WEDNESDAY -> context.getString(R.string.wednesday)
                DayOfWeek.THURSDAY -> context.getString(R.string.thursday)
                DayOfWeek.FRIDAY -> context.getString(R.string.friday)
                else -> ""
            }
        }، $day $month"
    }

fun formatTimeOfDay(localDateTime: LocalDateTime): String =
    localDateTime.run {
        // Single-digit values get a converted zero prefixed, so 7:05 yields two-digit hour and
        // minute fields.
        val hour = if (hour < 10) "${0.toPersianDigits(false)}${hour.toPersianDigits(false)}" else hour.toPersianDigits(false)
        val min = if (minute < 10) "${0.toPersianDigits(false)}${minute.toPersianDigits(false)}" else minute.toPersianDigits(false)
        "$hour:$min"
    }

fun toJalaliDateExpression(timestamp: TimeEpoch): String =
    formatJalaliDate(toLocalDateTime(timestamp))

fun toJalaliTimeExpression(timestamp: TimeEpoch): String =
    formatTimeOfDay(toLocalDateTime(timestamp))

fun toJalaliDateTimeExpression(timestamp: TimeEpoch, context: Context): String =
    formatJalaliDateTime(toLocalDateTime(timestamp), context)

fun toJalaliDayMonthExpression(timestamp: TimeEpoch, context: Context): String =
    toLocalDateTime(timestamp).run {
        val day = toJalali().date.toPersianDigits(false)
        val month = toJalaliMonthExpression(context)
        "$day $month"
    }

fun JalaliDate.toJalaliDayMonthYearExpression(context: Context): String =
    run {
        val day = date.toPersianDigits(false)
        val year = year.toPersianDigits(false)
        val month = toJalaliMonthExpression(context)
        "$day $month $year"
    }

fun LocalDateTime.toJalaliMonthExpression(context: Context): String =
    toJalali().toJalaliMonthExpression(context)

/**
 * Indexes with the zero-based month; the name list is rebuilt from resources on every call.
 */
fun JalaliDate.toJalaliMonthExpression(context: Context): String =
    getJalaliMonthsNames(context)[month]

fun toJalaliDayMonthYearExpression(timestamp: TimeEpoch, context: Context): String =
    toLocalDateTime(timestamp).toJalali().toJalaliDayMonthYearExpression(context)

fun JalaliDate.toJalaliMonthYearExpression(context: Context): String =
    run {
        val year = year.toPersianDigits(false)
        toJalaliMonthExpression(context) + " " + year
    }

fun toJalaliMonthYearExpression(timestamp: TimeEpoch, context: Context): String =
    toLocalDateTime(timestamp).toJalali().toJalaliMonthYearExpression(context)

fun toJalaliShortDateExpression(timestamp: TimeEpoch, context: Context): String =
    formatJalaliWeekdayDate(toLocalDateTime(timestamp), context)

/**
 * Order must match the month index JalaliDate uses.
 */
fun getJalaliMonthsNames(context: Context): List<String> =
    listOf(
        context.getString(R.string.farvardin),
        context.getString(R.string.ordibehesht),
        context.getString(R.string.khordad),
        context.getString(R.string.tir),
        context.getString(R.string.mordad),
        context.getString(R.string.shahrivar),
        context.getString(R.string.mehr),
        context.getString(R.string.aban),
        context.getString(R.string.azar),
        context.getString(R.string.dey),
        context.getString(R.string.bahman),
        context.getString(R.string.esfand)
    )

/**
 * Positive for future timestamps; counts calendar days as daysDiff does.
 */
fun daysFromNow(timeStamp: TimeEpoch) = daysDiff(TimeEpoch(utcNowMillis()), timeStamp)

fun hoursFromNow(timeStamp: TimeEpoch) = hoursDiff(TimeEpoch(utcNowMillis()), timeStamp)

/**
 * Hour of day in the default zone, with no calendar conversion since both calendars share the same
 * clock time.
 */
fun getJalaliHour(timestamp: TimeEpoch): Int =
    toLocalDateTime(timestamp).hour

private const val SECONDS_PER_HOUR = 3600
private const val SECONDS_PER_MINUTE = 60
private const val MILLISECONDS_PER_HOUR = 3600000
