package app.driver

import org.threeten.bp.format.DateTimeFormatter

/**
 * Date formats of the server's answers; a date with a space before the time is read after the
 * space is replaced by 'T'.
 */
object ApiDateFormats {
    val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
}
