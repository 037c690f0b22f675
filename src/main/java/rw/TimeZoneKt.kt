package rw

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Reads this server time as UTC and gives the same instant on the device's time zone.
 */
fun LocalDateTime.applyTimeZone(): LocalDateTime =
    atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
