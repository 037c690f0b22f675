/*
 * Immutable time quantity kept as a count plus its TimeUnit. Comparison, equality, hashing and
 * arithmetic all go through toMillis, so TimeSpan(1, SECONDS) equals TimeSpan(1000, MILLISECONDS).
 * plus and minus always return millisecond spans.
 */
package app.advertising

import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Class for representing a specific amount of time
 *
 * @param time the quantity of time for this Span
 * @param timeUnit the units that [time] represent
 */
open class TimeSpan(val time: Long, val timeUnit: TimeUnit)
{
   constructor(time: Int, timeUnit: TimeUnit) : this(time.toLong(), timeUnit)

   /**
    * Keeps the original unit and negates only the count.
    */
   fun abs(): TimeSpan { return TimeSpan(abs(time), timeUnit) }

   /**
    * Splits the millisecond total into days down to milliseconds, skipping zero parts; 90061001 ms
    * gives "1 days 1 hours 1 minutes 1 seconds 1 milliseconds". When there are no days the result
    * starts with a space, e.g. 1500 gives " 1 seconds 500 milliseconds". A negative total makes
    * every part fail the > 0 test and yields "".
    */
   fun bestRepresentation(): String
   {
      var millis = toMillis()
      if (millis == 0L) return "0"

      var readable = ""
      val days = millis / DAYS
      if (days > 0)
      {
         readable += "$days days"
      }

      millis %= DAYS
      val hours = millis / HOURS
      if (hours > 0)
      {
         readable += " $hours hours"
      }

      millis %= HOURS
      val minutes = millis / MINUTES
      if (minutes > 0)
      {
         readable += " $minutes minutes"
      }

      millis %= MINUTES
      val seconds = millis / SECONDS
      if (seconds > 0)
      {
         readable += " $seconds seconds"
      }

      millis %= SECONDS
      if (millis > 0)
      {
         readable += " $millis milliseconds"
      }

      return readable
   }

   operator fun compareTo(other: TimeSpan): Int
   {
      return toMillis().compareTo(other.toMillis())
   }

   override fun equals(other: Any?): Boolean
   {
      return other is TimeSpan && toMillis() == other.toMillis()
   }

   override fun hashCode(): Int
   {
      return toMillis().hashCode()
   }

   operator fun minus(other: TimeSpan): TimeSpan
   {
      return TimeSpan(toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)
   }

   operator fun plus(other: TimeSpan): TimeSpan
   {
      return TimeSpan(toMillis() + other.toMillis(), TimeUnit.MILLISECONDS)
   }

   /**
    * TimeUnit conversions truncate toward zero, so 90 minutes reports 1 from toHours.
    */
   fun toDays(): Long = timeUnit.toDays(time)
   fun toHours(): Long = timeUnit.toHours(time)
   fun toMillis(): Long = timeUnit.toMillis(time)
   fun toMinutes(): Long = timeUnit.toMinutes(time)
   fun toSeconds(): Long = timeUnit.toSeconds(time)

   /**
    * Yields only the bare millisecond count, with no unit.
    */
   override fun toString(): String
   {
      return toMillis().toString()
   }

   companion object
   {
      // All constants are in milliseconds, matching toMillis.
      private const val SECONDS = 1000L
      private const val MINUTES = SECONDS * 60
      private const val HOURS = MINUTES * 60
      private const val DAYS = HOURS * 24
   }

}
