package app.time

/**
 * A point in time as milliseconds since the epoch.
 */
@JvmInline
value class Timestamp(val value: Long) {
    companion object {
        fun now(): Timestamp = Timestamp(System.currentTimeMillis())
    }
}
