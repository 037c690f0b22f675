/*
 * Holds a point in time as UTC epoch milliseconds, comparable by that value and built from the
 * clock, ISO date-time text or a LocalDateTime read as UTC.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

import org.threeten.bp.format.DateTimeFormatter

@JvmInline
value class TimeEpoch(val timeMillis: Long) : Serializable {

    operator fun compareTo(other: TimeEpoch): Int = timeMillis.compareTo(other.timeMillis)

    /**
     * Milliseconds until this time, or -1 once it has passed: 5000 ms ahead gives 5000, exactly
     * now gives 0, 1 ms behind gives -1.
     */
    fun diffToNow(): Long {
        val diff = timeMillis - Instant.now().toEpochMilli()
        return if (diff >= 0) {
            diff
        } else {
            -1
        }
    }

    /**
     * Division truncates, so 1999 ms gives 1 second.
     */
    fun timeSeconds(): Int = (timeMillis / 1000L).toInt()

    companion object {
        @JvmStatic
        val zoneOffset = ZoneOffset.UTC

        operator fun invoke(date: String): TimeEpoch {
            // date and time may be separated by a space instead of 'T'
            return TimeEpoch(
                LocalDateTime.parse(
                    date.replace(" ", "T"),
                    DateTimeFormatter.ISO_DATE_TIME
                )
                    .toInstant(zoneOffset)
                    .toEpochMilli()
            )
        }

        @JvmName("now")
        fun now() = TimeEpoch(Instant.now().toEpochMilli())

        operator fun invoke(localDateTime: LocalDateTime): TimeEpoch {
            return TimeEpoch(localDateTime.toInstant(zoneOffset).toEpochMilli())
        }
    }
}
