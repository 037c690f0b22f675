package app.time

import org.threeten.bp.Instant

/**
 * A point in time as milliseconds since the epoch.
 */
@JvmInline
value class Timestamp(val value: Long) {
    fun toInstant(): Instant = Instant.ofEpochMilli(value)

    companion object {
        fun now(): Timestamp = Timestamp(System.currentTimeMillis())
    }
}
