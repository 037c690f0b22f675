/*
 * Wraps epoch milliseconds as an inline, serializable value; the companion builds it from
 * date-time strings, LocalDateTime values or the current instant, and reads local times as UTC.
 * Comparison and diffToNow work on the raw milliseconds, and timeSeconds converts them to whole
 * seconds.
 */
package app.plate.model

import java.io.Serializable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

@JvmInline
value class TimeEpoch constructor (val time : Long) : Serializable {

    companion object {

        /**
         * Both local-time factories use this offset, so a parsed time is read as UTC.
         */
        @JvmStatic
        val zoneOffset: ZoneOffset = ZoneOffset.UTC

        // Accepts "yyyy-MM-dd HH:mm:ss" as well as ISO date-times
        operator fun invoke(date: String): TimeEpoch = TimeEpoch(
            time = LocalDateTime.parse(
                date.replace(oldValue = " ", newValue = "T"),
                DateTimeFormatter.ISO_DATE_TIME
            ).toInstant(zoneOffset).toEpochMilli()
        )

        fun now(): TimeEpoch = TimeEpoch(time = Instant.now().toEpochMilli())

        operator fun invoke(localDateTime: LocalDateTime): TimeEpoch = TimeEpoch(
            time = localDateTime.toInstant(zoneOffset).toEpochMilli()
        )

    }

    operator fun compareTo(other: TimeEpoch): Int = time.compareTo(other.time)

    // Milliseconds until this time, or -1 if it has already passed
    fun diffToNow(): Long {
        val value = time - Instant.now().toEpochMilli()
        return if (value >= 0L) value else -1L
    }

    /**
     * Integer division truncates toward zero, so 1999 ms yields 1 second.
     */
    fun timeSeconds() = (time / 1000).toInt()

}
