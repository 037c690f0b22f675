package app.timer

/**
 * @property currentTimeMills time in milliseconds.
 * @property isNegative whether the time is negative.
 */
data class TimeMillsInfo(val currentTimeMills: Long, val isNegative: Boolean)
