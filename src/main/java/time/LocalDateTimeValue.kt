/*
 * Wraps one LocalDateTime so it can be passed as its own type.
 */
package time

import java.time.LocalDateTime

data class LocalDateTimeValue(val value: LocalDateTime)
