/*
 * Turns epoch-millisecond Timestamp values and LocalDateTime values into Jalali calendar strings,
 * using Persian digits and weekday and month names from string resources, and also works out day
 * and hour differences and countdown strings. Most Timestamp functions go through toLocalDateTime,
 * which uses the device's default zone, then call toJalali for the calendar fields. The zero-based
 * Jalali month is used as-is to index the name list and is increased by one for numeric display.
 * No state is kept; functions that need the current time read the clock on each call.
 */
package app.extensions

import android.content.Context
import app.calendar.JalaliCalendar.JalaliDate
import app.util2.toJalali
import app.digits.toLocaleDigits
import app.digits.toPersianDigits
import app.time.Timestamp
import app.util.ResourceIds
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Returns the current instant as epoch milliseconds; choosing the UTC zone does not change that
 * value, because epoch millis do not depend on any zone.
 */
fun nowUtcMillis(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()

/**
 * Compares only year, month and day, so 23:59 and 00:01 on the next day give false even though
 * they are two minutes apart.
 */
fun isSameDate(date: LocalDateTime, otherDate: LocalDateTime): Boolean {
    return date.year == otherDate.year && date.month == otherDate.month && date.dayOfMonth == otherDate.dayOfMonth
}

/**
 * Produces year/month/day; for example, a JalaliDate with month 0 and date 5 shows month 1 and day
 * 5.
 */
fun toJalaliDateString(date: LocalDateTime): String {
    val tempDate: JalaliDate = date.toJalali()
    // Jalali months are zero-based, so shift by one for display
    val month: String = (tempDate.month + 1).toPersianDigits(false)
    val dayOfMonth: String = tempDate.date.toPersianDigits(false)
    val year: String = tempDate.year.toPersianDigits(false)
    return String.format("%s/%s/%s", year, month, dayOfMonth)
}

/**
 * Result has the shape "weekday . day monthName . HH:MM", with each part in Persian digits.
 */
fun toJalaliDateTimeString(date: LocalDateTime, context: Context): String {
    val time: String = formatHourMinute(date)
    return String.format("%s . %s", shortDateExpression(date, context), time)
}

/**
 * Counts calendar-day boundaries in the default zone rather than 24-hour spans, so 23:00 to 01:00
 * the next day is 1. The result is negative when millisLater comes first.
 */
fun daysDiff(millis: Timestamp, millisLater: Timestamp): Int {
    return ChronoUnit.DAYS.between(
        toLocalDateTime(millis).toLocalDate(),
        toLocalDateTime(millisLater).toLocalDate()
    ).toInt()
}

/**
 * Positive for future timestamps and negative for past ones.
 */
fun daysFromNow(millis: Timestamp): Int {
    return daysDiff(Timestamp(nowUtcMillis()), millis)
}

fun weekDayLabel(date: LocalDateTime, context: Context): String {
    var dayOfWeek = ""
    when (date.dayOfWeek) {
        DayOfWeek.SATURDAY -> dayOfWeek = context.getString(ResourceIds.saturday)
        DayOfWeek.SUNDAY -> dayOfWeek = context.getString(ResourceIds.sunday)
        DayOfWeek.MONDAY -> dayOfWeek = context.getString(ResourceIds.monday)
        DayOfWeek.TUESDAY -> dayOfWeek = context.getString(ResourceIds.tuesday)
        DayOfWeek.WEDNESDAY -> dayOfWeek = context.getString(ResourceIds.wednesday)
        DayOfWeek.THURSDAY -> dayOfWeek = context.getString(ResourceIds.thursday)
        DayOfWeek.FRIDAY -> dayOfWeek = context.getString(ResourceIds.friday)
    }
    return dayOfWeek
}

/**
 * The month is used directly as a list index, so it must be 0..11; any other value throws
 * IndexOutOfBoundsException.
 */
fun getJalaliMonthName(jalaliDate: JalaliDate, context: Context): String {
    val month = jalaliDate.month
    return getJalaliMonthsNames(context)[month]
}

/**
 * Returns the local clock time of millis as HH:MM, not a difference. A call with one argument
 * resolves here, because Kotlin prefers the overload that needs no default values.
 */
fun formattedHourMinuteDiffFrom(millis: Timestamp): String {
    return formatHourMinute(toLocalDateTime(millis))
}

/**
 * Whole seconds are split into hours and minutes, with each division truncating. For example,
 * 5,430,000 ms gives 5430 s, which is "01:30". Hours past 99 simply grow beyond two digits.
 */
fun formattedHourMinuteDiffFrom(millis: Timestamp, baseMillis: Timestamp = Timestamp(nowUtcMillis())): String {
    val format = DecimalFormat("00")
    val diffSeconds = (millis.value - baseMillis.value) / 1000
    return format.format(diffSeconds / 3600) + ":" + format.format((diffSeconds % 3600) / 60)
}

/**
 * For example, a difference of 3725 s gives "01:02:05". Digits come from DecimalFormat and are not
 * passed through toPersianDigits.
 */
fun formattedHourMinuteSecondDiffFrom(millis: Timestamp, baseMillis: Timestamp = Timestamp(nowUtcMillis())): String {
    val format = DecimalFormat("00")
    val diffSeconds = (millis.value - baseMillis.value) / 1000
    return format.format(diffSeconds / 3600) + ":" +
            format.format((diffSeconds % 3600) / 60) + ":" +
            format.format(diffSeconds % 60)
}

/**
 * Whole hours are dropped, so 3725 s gives "02:05", the same as 125 s.
 */
fun formattedMinuteSecondDiffFrom(millis: Timestamp, baseMillis: Timestamp = Timestamp(nowUtcMillis())): String {
    val format = DecimalFormat("00")
    val diffSeconds = (millis.value - baseMillis.value) / 1000
    return format.format((diffSeconds % 3600) / 60) + ":" +
            format.format(diffSeconds % 60)
}

fun getJalaliMonthNameFromDate(date: LocalDateTime, context: Context): String {
    return getJalaliMonthName(date.toJalali(), context)
}

/**
 * Returns the clock hour in the default zone; the hour is the same in either calendar.
 */
fun getJalaliHour(millis: Timestamp): Int {
    return toLocalDateTime(millis).hour
}


/**
 * List order defines the index mapping used by getJalaliMonthName: index 0 is the first Jalali
 * month.
 */
fun getJalaliMonthsNames(context: Context): List<String> {
    return listOf(
        context.getString(ResourceIds.farvardin),
        context.getString(ResourceIds.ordibehesht),
        context.getString(ResourceIds.khordad),
        context.getString(ResourceIds.tir),
        context.getString(ResourceIds.mordad),
        context.getString(ResourceIds.shahrivar),
        context.getString(ResourceIds.mehr),
        context.getString(ResourceIds.aban),
        context.getString(ResourceIds.azar),
        context.getString(ResourceIds.dey),
        context.getString(ResourceIds.bahman),
        context.getString(ResourceIds.esfand)
    )
}

/**
 * Extension form of weekDayLabel with the same mapping.
 */
fun LocalDateTime.getWeekDay(context: Context): String {
    var dayOfWeek = ""
    when (this.dayOfWeek) {
        DayOfWeek.SATURDAY -> dayOfWeek = context.getString(ResourceIds.saturday)
        DayOfWeek.SUNDAY -> dayOfWeek = context.getString(ResourceIds.sunday)
        DayOfWeek.MONDAY -> dayOfWeek = context.getString(ResourceIds.monday)
        DayOfWeek.TUESDAY -> dayOfWeek = context.getString(ResourceIds.tuesday)
        DayOfWeek.WEDNESDAY -> dayOfWeek = context.getString(ResourceIds.wednesday)
        DayOfWeek.THURSDAY -> dayOfWeek = context.getString(ResourceIds.thursday)
        DayOfWeek.FRIDAY -> dayOfWeek = context.getString(ResourceIds.friday)
    }
    return dayOfWeek
}

/**
 * Result has the shape "weekday . day monthName", where the variable time actually holds the
 * Jalali day of the month.
 */
fun shortDateExpression(date: LocalDateTime, context: Context): String {
    val time: String = date.toJalali().date.toPersianDigits(false)

    var dayOfWeek = ""
    when (date.dayOfWeek) {
        DayOfWeek.SATURDAY -> dayOfWeek = context.getString(ResourceIds.saturday)
        DayOfWeek.SUNDAY -> dayOfWeek = context.getString(ResourceIds.sunday)
        DayOfWeek.MONDAY -> dayOfWeek = context.getString(ResourceIds.monday)
        DayOfWeek.TUESDAY -> dayOfWeek = context.getString(ResourceIds.tuesday)
        DayOfWeek.WEDNESDAY -> dayOfWeek = context.getString(ResourceIds.wednesday)
        DayOfWeek.THURSDAY -> dayOfWeek = context.getString(ResourceIds.thursday)
        DayOfWeek.FRIDAY -> dayOfWeek = context.getString(ResourceIds.friday)
    }

    val month = getJalaliMonthNameFromDate(date, context)
    return String.format("%s . %s %s", dayOfWeek, time, month)
}

/**
 * Whole hours from now, truncated by hoursDiff.
 */
fun hoursFromNow(millis: Timestamp): Int {
    return hoursDiff(Timestamp(nowUtcMillis()), millis)
}

/**
 * Pads single digits by putting a converted 0 in front, so hour 9 becomes the converted "0"
 * followed by the converted "9".
 */
fun formatHourMinute(date: LocalDateTime): String {
    val zero = 0
    val hour =
        if (date.hour < 10) String.format("%s%s", zero.toPersianDigits(false), date.hour.toPersianDigits(false)) else date.hour.toPersianDigits(false)
    val minute =
        if (date.minute < 10) String.format("%s%s", zero.toPersianDigits(false), date.minute.toPersianDigits(false)) else date.minute.toPersianDigits(false)
    return String.format("%s:%s", hour, minute)
}

/**
 * Both instants are read in the default zone, so the answer can change with the device's zone.
 */
fun isInASameDay(millis: Timestamp, millisLater: Timestamp): Boolean {
    return isSameDate(toLocalDateTime(millis), toLocalDateTime(millisLater))
}

fun isToday(millis: Timestamp): Boolean {
    return isSameDate(toLocalDateTime(Timestamp.now()), toLocalDateTime(millis))
}

fun formatHour(date: LocalDateTime): String {
    val hour = if (date.hour < 10) String.format(
        "%s%s",
        0.toPersianDigits(false),
        date.hour.toPersianDigits(false)
    ) else date.hour.toPersianDigits(false)
    return String.format("%s", hour)
}

/**
 * Becomes negative once millis has passed.
 */
fun remainingMilliSeconds(millis: Timestamp): Long {
    return millis.value - System.currentTimeMillis()
}

fun toJalaliDateExpression(millis: Timestamp): String {
    return toJalaliDateString(toLocalDateTime(millis))
}

/**
 * Result has the shape "day monthName year".
 */
fun JalaliDate.toJalaliDateMonthYearExpression(context: Context): String {
    return String.format(
        "%s %s %s",
        date.toPersianDigits(false),
        getJalaliMonthName(this, context),
        year.toPersianDigits(false)
    )
}

fun toJalaliDateMonthYearExpression(millis: Timestamp, context: Context): String {
    return toLocalDateTime(millis).toJalali().toJalaliDateMonthYearExpression(context)
}

fun toJalaliDateTimeExpression(millis: Timestamp, context: Context): String {
    return toJalaliDateTimeString(toLocalDateTime(millis), context)
}

/**
 * Returns only month/day, with the month shifted by one for display.
 */
fun LocalDateTime.toJalaliDayMonthDateExpression(): String {
    val tempDate: JalaliDate = this.toJalali()
    val month: String = (tempDate.month + 1).toPersianDigits(false)
    val dayOfMonth: String = tempDate.date.toPersianDigits(false)
    val year: String = tempDate.year.toPersianDigits(false)
    return String.format("%s/%s", month, dayOfMonth)
}

/**
 * Result has the shape "day monthName", with no weekday or year.
 */
fun toJalaliDayMonthExpression(millis: Timestamp, context: Context): String {
    val date = toLocalDateTime(millis)
    val dayHanded =
        date.toJalali().date.toPersianDigits(false)
    return String.format("%s %s", dayHanded, getJalaliMonthNameFromDate(date, context))
}

/**
 * Adds the Jalali year after the "weekday . day monthName" string.
 */
fun toJalaliDayMonthYearExpression(millis: Timestamp, context: Context): String {
    val date = toLocalDateTime(millis)
    return String.format(
        "%s %s",
        shortDateExpression(date, context),
        date.toJalali().year.toPersianDigits()
    )
}

fun toJalaliDayOfWeek(millis: Timestamp, context: Context): String {
    return weekDayLabel(toLocalDateTime(millis), context)
}

fun toJalaliMonthYearExpression(millis: Timestamp, context: Context): String {
    val date = toLocalDateTime(millis)
    return String.format(
        "%s %s",
        getJalaliMonthNameFromDate(date, context),
        date.toJalali().year.toPersianDigits(false)
    )
}

fun toJalaliShortDateExpression(millis: Timestamp, context: Context): String {
    return shortDateExpression(toLocalDateTime(millis), context)
}

fun toJalaliTimeExpression(millis: Timestamp): String {
    return formatHourMinute(toLocalDateTime(millis))
}

fun toJalaliTimeExpressionWithHour(millis: Timestamp): String {
    return formatHour(toLocalDateTime(millis))
}

/**
 * The central conversion used by most functions here. It uses ZoneId.systemDefault(), so every
 * derived string follows the device's current zone setting.
 */
fun toLocalDateTime(millis: Timestamp): LocalDateTime {
    return LocalDateTime.ofInstant(
        Instant.ofEpochMilli(millis.value),
        ZoneId.systemDefault()
    )
}

/**
 * Pads to two digits with %02d before converting through toLocaleDigits. This differs from
 * formatHourMinute, which always converts to Persian digits.
 */
fun toLocalTime(millis: Timestamp): String {
    val localDateTime = toLocalDateTime(millis)
    val hourDigits: String = "%02d".format(localDateTime.hour).toLocaleDigits()
    val minuteDigits: String = "%02d".format(localDateTime.minute).toLocaleDigits()
    return "$hourDigits:$minuteDigits"
}

/**
 * The division is done in floating point and toInt truncates toward zero. For example, 5,400,000
 * ms gives 1.5, which becomes 1, and -5,400,000 ms becomes -1.
 */
fun hoursDiff(millis: Timestamp, millisLater: Timestamp): Int {
    val diff = (millisLater.value - millis.value).toDouble()
    return (diff / (60.toFloat() * 60.toFloat() * 1000.toFloat())).toInt()
}
