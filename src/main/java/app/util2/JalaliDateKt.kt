/*
 * Formats threeten date-times, epoch-millisecond Long values and Timestamp values as display
 * strings. It picks Jalali-calendar text or Gregorian text by comparing a value read through
 * localePref() with fixed locale codes. Inputs first become a LocalDateTime: Timestamp values go
 * through the system default zone, and Long values are read as UTC epoch milliseconds. Several
 * paths then add a fixed three hours thirty minutes before reading the date. Jalali values come
 * from toJalali, whose zero-based month is mapped to month-name string resources through the
 * Context. Locale-aware formatters zero-pad hour and minute by hand so the padding zero also goes
 * through toLocaleDigits.
 */
package app.util2

import android.content.Context
import app.time.Timestamp
import app.api.errors.toInstant
import app.calendar.JalaliCalendar
import app.resources.R
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Returns only the day-of-month number after the fixed +03:30 shift. For example, 22:45 on day 1
 * becomes 02:15 on day 2, so the result is 2. The Jalali branch reads the Jalali day and passes it
 * through toPersianDigits, while other locales get plain Arabic-numeral text.
 */
fun LocalDateTime.getDayOfMonth(context: Context): String {
    // The locale is read on every call through a delegated property, so a changed preference
    // affects the next call without any cached state here.
    val locale by localePref()
    return if (locale == "fa" || locale == "iw" || locale == "ar") {
        val date = this.plusHours(3).plusMinutes(30).toJalali()
        date.date.toPersianDigits(false)
    } else {
        this.plusHours(3).plusMinutes(30).dayOfMonth.toString()
    }
}

fun LocalDateTime.getDayAndMonthInLocaleFormat(context: Context): String {
    val locale by localePref()
    // Both branches shift the time by a fixed +03:30 before reading the date
    return if (locale == "fa" || locale == "iw" || locale == "ar") {
        val date = this.plusHours(3).plusMinutes(30).toJalali()
        // Jalali months are zero-based here, so 0 is the first month; any value outside 0..11
        // yields an empty month name rather than failing.
        val month = when (date.month) {
            0 -> context.getString(R.string.farvardin)
            1 -> context.getString(R.string.ordibehesht)
            2 -> context.getString(R.string.khordad)
            3 -> context.getString(R.string.tir)
            4 -> context.getString(R.string.mordad)
            5 -> context.getString(R.string.shahrivar)
            6 -> context.getString(R.string.mehr)
            7 -> context.getString(R.string.aban)
            8 -> context.getString(R.string.azar)
            9 -> context.getString(R.string.dey)
            10 -> context.getString(R.string.bahman)
            11 -> context.getString(R.string.esfand)
            else -> ""
        }
        // Produces "day month" with the digit-converted Jalali day first, for example "12"
        // followed by the resource text for month index 3.
        String.format("%s %s", date.date.toPersianDigits(false), month)
    } else {
        // The Gregorian branch gives text like "5 March": the enum name MARCH is recased by
        // toCamelCaseWord.
        this.plusHours(3).plusMinutes(30).run {
            "$dayOfMonth ${this@run.month.toString().toCamelCaseWord()}"
        }
    }
}

/**
 * Returns the month name after the same +03:30 shift. Jalali locales get a string resource picked
 * by the zero-based Jalali month.
 */
fun LocalDateTime.getMonth(context: Context): String {
    val locale by localePref()
    return if (locale == "fa" || locale == "iw" || locale == "ar") {
        this.plusHours(3).plusMinutes(30).toJalali().run {
            when (month) {
                0 -> context.getString(R.string.farvardin)
                1 -> context.getString(R.string.ordibehesht)
                2 -> context.getString(R.string.khordad)
                3 -> context.getString(R.string.tir)
                4 -> context.getString(R.string.mordad)
                5 -> context.getString(R.string.shahrivar)
                6 -> context.getString(R.string.mehr)
                7 -> context.getString(R.string.aban)
                8 -> context.getString(R.string.azar)
                9 -> context.getString(R.string.dey)
                10 -> context.getString(R.string.bahman)
                11 -> context.getString(R.string.esfand)
                else -> ""
            }
        }
    } else {
        // Other locales get the raw enum name, for example "MARCH", with no recasing and no
        // resource lookup.
        this.plusHours(3).plusMinutes(30).month.toString()
    }
}


/**
 * Maps the weekday to a localized string resource. Unlike the day and month helpers, it applies no
 * time shift, so the weekday is that of the unshifted value.
 */
fun LocalDateTime.getWeekDay(context: Context): String {
    return when (this@getWeekDay.dayOfWeek) {
        DayOfWeek.SATURDAY -> {
            context.getString(R.string.saturday)
        }

        DayOfWeek.SUNDAY -> {
            context.getString(R.string.sunday)
        }

        DayOfWeek.MONDAY -> {
            context.getString(R.string.monday)
        }

        DayOfWeek.TUESDAY -> {
            context.getString(R.string.tuesday)
        }

        DayOfWeek.WEDNESDAY -> {
            context.getString(R.string.wednesday)
        }

        DayOfWeek.THURSDAY -> {
            context.getString(R.string.thursday)
        }

        DayOfWeek.FRIDAY -> {
            context.getString(R.string.friday)
        }

        else -> ""
    }
}

/**
 * Reads the Gregorian day of year (1..366) of the instant in the given zone, which defaults to the
 * system zone.
 */
fun Timestamp.getDayOfYear(zoneId: ZoneId = ZoneId.systemDefault()) = ZonedDateTime.ofInstant(
    this.toInstant(),
    zoneId
).dayOfYear

/**
 * Interprets the receiver as epoch milliseconds in UTC, adds three hours thirty minutes, and
 * returns the zero-based Jalali month.
 */
fun Long.getMonthValue(): Int {
    return Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime().plusHours(3)
        .plusMinutes(30).toJalali().month
}

/**
 * Same UTC-plus-shift conversion as getMonthValue, returning the Jalali year.
 */
fun Long.getYearValue(): Int {
    return Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime().plusHours(3)
        .plusMinutes(30).toJalali().year
}

/**
 * Same UTC-plus-shift conversion, returning the Jalali day of month.
 */
fun Long.getDayValue(): Int {
    return Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime().plusHours(3)
        .plusMinutes(30).toJalali().date
}

/**
 * Hour (0..23) of the instant in the system default zone; no +03:30 shift is applied here.
 */
fun Timestamp.getHour(): Int {
    val zoneId = ZoneId.systemDefault() // Get the default time zone
    return ZonedDateTime.ofInstant(this.toInstant(), zoneId).hour
}

/**
 * Minute of the instant in the system default zone, again without the fixed shift.
 */
fun Timestamp.getMinutes(): Int {
    val zoneId = ZoneId.systemDefault() // Get the default time zone
    return ZonedDateTime.ofInstant(this.toInstant(), zoneId).minute
}

/**
 * Builds "weekday year/month/day  |  HH:MM" from the unshifted value. The Jalali month is printed
 * as month + 1 to turn the zero-based index into a 1-based number. Hour and minute below 10 get a
 * leading zero that also goes through toLocaleDigits, so 7:05 becomes a two-digit "07:05" form in
 * locale digits.
 */
fun LocalDateTime.toJalaliDateTime(context: Context): String {
        return when (this.dayOfWeek) {
        DayOfWeek.SATURDAY -> {
            context.getString(R.string.saturday)
        }

        DayOfWeek.SUNDAY -> {
            context.getString(R.string.sunday)
        }

        DayOfWeek.MONDAY -> {
            context.getString(R.string.monday)
        }

        DayOfWeek.TUESDAY -> {
            context.getString(R.string.tuesday)
        }

        DayOfWeek.WEDNESDAY -> {
            context.getString(R.string.wednesday)
        }

        DayOfWeek.THURSDAY -> {
            context.getString(R.string.thursday)
        }

        DayOfWeek.FRIDAY -> {
            context.getString(R.string.friday)
        }

        else -> ""
    }.let { weekDay ->
        this.toJalali().let { jalaliCalendar ->
            listOf(
                "$weekDay ${jalaliCalendar.year.toPersianDigits(false)}/${
                    (jalaliCalendar.month + 1).toPersianDigits(false)
                }/${
                    jalaliCalendar.date.toPersianDigits(false)
                }",
                "${
                    if (this.hour < 10) "${0.toLocaleDigits(false)}${
                        this.hour.toLocaleDigits(false)
                    }" else
                        this.hour.toLocaleDigits(false)
                }:${
                    if (this.minute < 10) "${0.toLocaleDigits(false)}${
                        this.minute.toLocaleDigits(false)
                    }" else
                        this.minute.toLocaleDigits(false)
                }"
            ).joinToString(separator = "  |  ")
        }
    }
}

/**
 * Builds a space-joined phrase: the weekday followed by the comma character in the literal, the
 * Jalali day, the month name, the Jalali year, a "-" token, then zero-padded HH:MM. For example,
 * Saturday at 09:30 reads as the weekday and comma, day, month, year, "-" and "09:30". No time
 * shift is applied, so callers must pass an already-localized value.
 */
fun LocalDateTime.toJalaliExpression(context: Context): String {
    return when (this.dayOfWeek) {
        DayOfWeek.SATURDAY -> {
            context.getString(R.string.saturday)
        }

        DayOfWeek.SUNDAY -> {
            context.getString(R.string.sunday)
        }

        DayOfWeek.MONDAY -> {
            context.getString(R.string.monday)
        }

        DayOfWeek.TUESDAY -> {
            context.getString(R.string.tuesday)
        }

        DayOfWeek.WEDNESDAY -> {
            context.getString(R.string.wednesday)
        }

        DayOfWeek.THURSDAY -> {
            context.getString(R.string.thursday)
        }

        DayOfWeek.FRIDAY -> {
            context.getString(R.string.friday)
        }

        else -> ""
    }.let { weekDay ->
        this.toJalali().let { jalaliCalendar ->
            listOf(
                "$weekDay،",
                jalaliCalendar.date.toPersianDigits(false),
                when (jalaliCalendar.month) {
                    0 -> {
                        context.getString(R.string.farvardin)
                    }

                    1 -> {
                        context.getString(R.string.ordibehesht)
                    }

                    2 -> {
                        context.getString(R.string.khordad)
                    }

                    3 -> {
                        context.getString(R.string.tir)
                    }

                    4 -> {
                        context.getString(R.string.mordad)
                    }

                    5 -> {
                        context.getString(R.string.shahrivar)
                    }

                    6 -> {
                        context.getString(R.string.mehr)
                    }

                    7 -> {
                        context.getString(R.string.aban)
                    }

                    8 -> {
                        context.getString(R.string.azar)
                    }

                    9 -> {
                        context.getString(R.string.dey)
                    }

                    10 -> {
                        context.getString(R.string.bahman)
                    }

                    11 -> {
                        context.getString(R.string.esfand)
                    }

                    else -> {
                        ""
                    }
                },
                jalaliCalendar.year.toPersianDigits(false),
                "-",
                "${
                    if (this.hour < 10) "${0.toLocaleDigits(false)}${
                        this.hour.toLocaleDigits(false)
                    }" else
                        this.hour.toLocaleDigits(false)
                }:${
                    if (this.minute < 10) "${0.toLocaleDigits(false)}${
                        this.minute.toLocaleDigits(false)
                    }" else
                        this.minute.toLocaleDigits(false)
                }"
            ).joinToString(separator = " ")
        }
    }
}

/**
 * Returns "month-name year" from the Jalali conversion of the unshifted value, using the same
 * zero-based month table as the other formatters.
 */
fun LocalDateTime.toJalaliMonthYear(context: Context): String {
    return this.toJalali().let { jalaliCalendar ->
        listOf(
            when (jalaliCalendar.month) {
                0 -> {
                    context.getString(R.string.farvardin)
                }

                1 -> {
                    context.getString(R.string.ordibehesht)
                }

                2 -> {
                    context.getString(R.string.khordad)
                }

                3 -> {
                    context.getString(R.string.tir)
                }

                4 -> {
                    context.getString(R.string.mordad)
                }

                5 -> {
                    context.getString(R.string.shahrivar)
                }

                6 -> {
                    context.getString(R.string.mehr)
                }

                7 -> {
                    context.getString(R.string.aban)
                }
                8 -> {
                    context.getString(R.string.azar)
                }

                9 -> {
                    context.getString(R.string.dey)
                }

                10 -> {
                    context.getString(R.string.bahman)
                }

                11 -> {
                    context.getString(R.string.esfand)
                }

                else -> {
                    ""
                }
            },
            jalaliCalendar.year.toPersianDigits(false)
        ).joinToString(separator = " ")
    }
}

/**
 * Plain conversion of epoch milliseconds into local wall-clock time in the given zone, with no
 * fixed offset added.
 */
fun toDate(timestamp: Long, zone: ZoneId): LocalDateTime {
    return Instant
        .ofEpochMilli(timestamp)
        .atZone(zone)
        .toLocalDateTime()
}

/**
 * Converts through the system default zone and formats only the time of day.
 */
fun Timestamp.toLocalTime(): String {
    val zoneId = ZoneId.systemDefault() // Get the default time zone
    val localDateTime = ZonedDateTime.ofInstant(this.toInstant(), zoneId).toLocalDateTime()
    return localDateTime.toLocaleTimeFormat()
}

/**
 * Uses %02d padding, so 7:05 becomes "07:05". String.format without an explicit Locale uses the
 * default format locale for the digits.
 */
fun LocalDateTime.toLocaleTimeFormat(): String {
    return String.format("%02d:%02d", this.hour, this.minute)
}

/**
 * Full date-time text: Jalali locales delegate to toJalaliExpression, and others get "Weekday, day
 * Month year HH:MM".
 */
fun LocalDateTime.toLocaleFormat(context: Context): String {
    val locale by localePref()
    // Only the three codes "fa", "iw" and "ar" select the Jalali output; any other value,
    // including an empty one, falls to the Gregorian format.
    return if (locale == "fa" || locale == "iw" || locale == "ar") {
        this.toJalaliExpression(context)
    } else {
        String.format(
            "%s, %s %s %s %s:%s",
            this.dayOfWeek.toString().toCamelCaseWord(),
            this.dayOfMonth,
            this.month.toString().toCamelCaseWord(),
            this.year,
            if (this.hour < 10) "${0.toLocaleDigits(false)}${
                this.hour.toLocaleDigits(false)
            }" else
                this.hour.toLocaleDigits(false),
            if (this.minute < 10) "${0.toLocaleDigits(false)}${
                this.minute.toLocaleDigits(false)
            }" else
                this.minute.toLocaleDigits(false)
        )
    }
}


/**
 * Only "fa" and "iw" select the Jalali month-year text here; every other value, "ar" included,
 * gets the Gregorian "Month year" form.
 */
fun LocalDateTime.toLocaleMonthYearFormat(context: Context): String {
    val locale by localePref()
    return if (locale == "fa" || locale == "iw") {
        this.toJalaliMonthYear(context)
    } else {
        "${this.month.toString().toCamelCaseWord()} ${this.year}"
    }
}

/**
 * Passes the Gregorian year, the month converted to zero-based (monthValue - 1) and the day to
 * JalaliCalendar.gregorianToJalali. Hours and minutes are dropped, so any day shift must be
 * applied before calling this.
 */
fun LocalDateTime.toJalali(): JalaliCalendar.JalaliDate = JalaliCalendar.gregorianToJalali(
        JalaliCalendar.JalaliDate(
            this.year,
            this.monthValue - 1,
            this.dayOfMonth
        )
)

/**
 * Reads epoch milliseconds as UTC wall-clock time. Unlike getMonthValue and its siblings, it adds
 * no +03:30 shift before formatting.
 */
fun Long.toLocaleFormat(context: Context): String {
    return Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime().toLocaleFormat(context)
}

/**
 * Converts the Timestamp through the system default zone and then formats it with the
 * LocalDateTime overload.
 */
fun Timestamp.toLocaleFormat(context: Context): String {
    val zoneId = ZoneId.systemDefault() // Get the default time zone
    val localDateTime = ZonedDateTime.ofInstant(this.toInstant(), zoneId).toLocalDateTime()
    return localDateTime.toLocaleFormat(context)
}

/**
 * Same Gregorian format as toLocaleFormat, but Jalali locales get the slash-separated
 * toJalaliDateTime form instead of the worded expression.
 */
fun LocalDateTime.toLocaleFormatDateTime(context: Context) : String {
    val locale by localePref()

    return if (locale == "fa" || locale == "iw" || locale == "ar") {
        this.toJalaliDateTime(context)
    } else {
        String.format(
            "%s, %s %s %s %s:%s",
            this.dayOfWeek.toString().toCamelCaseWord(),
            this.dayOfMonth,
            this.month.toString().toCamelCaseWord(),
            this.year,
            if (this.hour < 10) "${0.toLocaleDigits(false)}${
                this.hour.toLocaleDigits(false)
            }" else
                this.hour.toLocaleDigits(false),
            if (this.minute < 10) "${0.toLocaleDigits(false)}${
                this.minute.toLocaleDigits(false)
            }" else
                this.minute.toLocaleDigits(false)
        )
    }
}

/**
 * System-default-zone conversion followed by toLocaleFormatDateTime.
 */
fun Timestamp.toLocaleFormatDateTime(context: Context): String {
    val zoneId = ZoneId.systemDefault() // Get the default time zone
    val localDateTime = ZonedDateTime.ofInstant(this.toInstant(), zoneId).toLocalDateTime()
    return localDateTime.toLocaleFormatDateTime(context)
}

/**
 * Uppercases the first character and lowercases the rest using the root locale, for example
 * "MONDAY" becomes "Monday". An empty string returns "".
 */
fun String.toCamelCaseWord(): String {
    var day = ""
    // Both emptiness checks guard the index and substring calls, so an empty receiver returns ""
    // without an exception.
    day = if (this.isNotEmpty()) this[0].toString().uppercase(Locale.ROOT) else ""
    if (this.isNotEmpty()) {
        day += this.substring(1, this.length).lowercase(Locale.ROOT)
    }
    return day
}

/**
 * A null context short-circuits to an empty string. Otherwise the millis are read as UTC and
 * passed to the LocalDateTime overload, which then applies the +03:30 shift.
 */
fun Long.getDayAndMonthInLocaleFormat(context: Context?): String {
    return context?.let {
        Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime().getDayAndMonthInLocaleFormat(it)
    } ?: ""
}
